/*
 * Checks that Config splits lines at the first '=', groups dotted names and rejects lines without
 * '='.
 */
package in.co.sytelin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import in.co.sytelin.common.exceptions.InvalidFormat;
import in.co.sytelin.common.exceptions.NoEntity;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void groupedAndPlainNames() throws Exception {
		Config config = new Config(new Vector<String>(Arrays.asList(
				"rules.pincode=IsInt", "", "rules.code=RegexMatch(^a=b$)", "name=value")));

		Hashtable rules = (Hashtable) config.getValue("rules");
		assertEquals("IsInt", rules.get("pincode"));
		// The value keeps every '=' after the first, and the blank line between entries is skipped
		// without error.
		assertEquals("RegexMatch(^a=b$)", rules.get("code"));
		assertEquals("value", config.getValue("name"));
		// A name never set raises NoEntity rather than returning null.
		assertThrows(NoEntity.class, () -> config.getValue("absent"));
	}

	@Test
	public void lineWithoutEqualsIsInvalidFormat() {
		assertThrows(InvalidFormat.class, () -> new Config(new Vector<String>(Arrays.asList("rules.pincode"))));
	}
}
