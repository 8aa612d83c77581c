/*
 * Checks each rule alone: applyRule returns the converted or matched value or raises RuleViolated,
 * and appendParameter raises InvalidEntity for a parameter the rule can't take.
 */
package in.co.sytelin.common.validator.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import org.junit.Test;

public class RulesTest {

	private static void refuses(Rule rule, Object data) {
		assertThrows(RuleViolated.class, () -> rule.applyRule(data));
	}

	private static Rule withParameters(Rule rule, Object... parameters) throws InvalidEntity {
		for (Object p : parameters) {
			rule.appendParameter(p);
		}
		return rule;
	}

	@Test
	public void typeRules() throws Exception {
		// IsInt accepts leading zeros but not surrounding spaces or a Double.
		assertEquals(Integer.valueOf(42), new IsInt().applyRule("042"));
		refuses(new IsInt(), " 42");
		refuses(new IsInt(), 4.2);
		assertEquals(Float.valueOf(1.5f), new IsFloat().applyRule("1.5"));
		refuses(new IsFloat(), 1);
		// IsDecimal returns a String with commas removed and outer spaces trimmed, turns an
		// Integer into its digits, and needs a digit before the point.
		assertEquals("1234", new IsDecimal().applyRule("1,234"));
		assertEquals("12.50", new IsDecimal().applyRule(" 12.50 "));
		assertEquals("7", new IsDecimal().applyRule(7));
		refuses(new IsDecimal(), ".5");
		assertEquals("ab", new IsString().applyRule("ab"));
		// A one-character string fails IsString but passes IsChar, which keeps a Character input
		// as a Character.
		refuses(new IsString(), "a");
		assertEquals("a", new IsChar().applyRule("a"));
		assertEquals('b', new IsChar().applyRule('b'));
		refuses(new IsChar(), "ab");
		assertThrows(InvalidEntity.class, () -> new IsChar().appendParameter("x"));
	}

	@Test
	public void formatRules() throws Exception {
		assertEquals("a.b@example.com", new IsEmailAddr().applyRule("a.b@example.com"));
		refuses(new IsEmailAddr(), "a@b");
		assertEquals("example.com", new IsDomainName().applyRule("example.com"));
		// A domain needs a dot, an IP part above 255 fails, and IsTime takes both 12-hour with AM
		// or PM and 24-hour forms.
		refuses(new IsDomainName(), "localhost");
		assertEquals("127.0.0.1", new IsIPAddr().applyRule("127.0.0.1"));
		refuses(new IsIPAddr(), "256.0.0.1");
		assertEquals("9:30 PM", new IsTime().applyRule("9:30 PM"));
		assertEquals("13:05", new IsTime().applyRule("13:05"));
		refuses(new IsTime(), "13 PM");
	}

	@Test
	public void limitRules() throws Exception {
		// Bounds may be Strings or Integers; greater-than and lesser-than are strict, while
		// IntWithinLimit includes both ends and needs two bounds.
		assertEquals(Integer.valueOf(6), withParameters(new IntGreaterThan(), "5").applyRule("6"));
		refuses(withParameters(new IntGreaterThan(), 5), 5);
		assertEquals(Integer.valueOf(9), withParameters(new IntLesserThan(), "10").applyRule(9));
		refuses(withParameters(new IntLesserThan(), 10), 10);
		Rule within = withParameters(new IntWithinLimit(), "1", "10");
		assertEquals(Integer.valueOf(1), within.applyRule(1));
		assertEquals(Integer.valueOf(10), within.applyRule("10"));
		refuses(within, 0);
		refuses(within, 11);
		refuses(within, "x");
		refuses(withParameters(new IntWithinLimit(), 1), 1);
		assertThrows(InvalidEntity.class, () -> new IntGreaterThan().appendParameter("x"));
	}

	@Test
	public void regexMatch() throws Exception {
		Rule regex = withParameters(new RegexMatch(), "\\d+");
		// The first run of the pattern found anywhere is returned, not the whole input; an Integer
		// is matched as its digits but a Double is refused.
		assertEquals("123", regex.applyRule("ab123cd"));
		assertEquals("42", regex.applyRule(42));
		refuses(regex, "abc");
		refuses(regex, 4.2);
		assertEquals("\\d+", regex.getAllParameters().elementAt(0));
		regex.removeAllParameters();
		regex.appendParameter("[a-z]+");
		assertEquals("ab", regex.applyRule("ab123"));
	}
}
