/*
 * Checks DataValidator built from a Config's rules group and built in code: rules run in order,
 * validate returns the converted value, such as Integer 7 for "7", and unknown names or malformed
 * rule text raise the exceptions asserted below.
 */
package in.co.sytelin.common.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import in.co.sytelin.common.Config;
import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.InvalidFormat;
import in.co.sytelin.common.exceptions.NoEntity;
import in.co.sytelin.common.exceptions.RuleViolated;
import in.co.sytelin.common.validator.rules.IntGreaterThan;
import in.co.sytelin.common.validator.rules.IntLesserThan;
import in.co.sytelin.common.validator.rules.IsInt;
import in.co.sytelin.common.validator.rules.Rule;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class DataValidatorTest {

	private static DataValidator fromLines(String... lines) throws Exception {
		return new DataValidator(new Config(new Vector<String>(Arrays.asList(lines))));
	}

	@Test
	public void configuredRulesRunInOrderWithParameters() throws Exception {
		// Rules are separated by '|' and parameters sit in parentheses split at ','; the code
		// pattern's expected results (x and 123 pass, 1234 fails) hold only if &pipe; and &comma;
		// stand for '|' and ',' inside the pattern.
		DataValidator dv = fromLines("rules.age=IsInt|IntGreaterThan(5)", "rules.score=IntWithinLimit(1,10)",
				"rules.code=RegexMatch(^(x&pipe;\\d{1&comma;3})$)", "rules.rank=IntWithinLimit(1,10)");

		assertTrue(dv.getRules("age").elementAt(0) instanceof IsInt);
		assertTrue(dv.getRules("age").elementAt(1) instanceof IntGreaterThan);
		assertEquals(Integer.valueOf(7), dv.validate("age", "7"));
		// IntGreaterThan is strict, so 5 fails a bound of 5, while IntWithinLimit accepts its
		// upper end 10.
		assertThrows(RuleViolated.class, () -> dv.validate("age", "5"));
		assertEquals(Integer.valueOf(10), dv.validate("score", "10"));
		assertThrows(RuleViolated.class, () -> dv.validate("score", 11));
		// Parameters read from configuration text come back as Integers 1 and 10, not strings.
		assertEquals(Arrays.asList(1, 10), ((Rule) dv.getRules("rank").elementAt(0)).getAllParameters());
		assertEquals("x", dv.validate("code", "x"));
		assertEquals("123", dv.validate("code", "123"));
		assertThrows(RuleViolated.class, () -> dv.validate("code", "1234"));
		assertThrows(NoEntity.class, () -> dv.validate("absent", "1"));
	}

	@Test
	public void badConfigurationIsInvalidFormat() {
		// In order: an unknown rule name, a parameter on IsChar, no rules group, and a rules entry
		// that is a plain String instead of a group.
		assertThrows(InvalidFormat.class, () -> fromLines("rules.x=NoSuchRule"));
		assertThrows(InvalidFormat.class, () -> fromLines("rules.x=IsChar(x)"));
		assertThrows(InvalidFormat.class, () -> fromLines("name=value"));
		assertThrows(InvalidFormat.class, () -> fromLines("rules=IsInt"));
	}

	@Test
	public void validatorBuiltInCode() throws Exception {
		DataValidator dv = new DataValidator();
		IntGreaterThan aboveFive = new IntGreaterThan();
		aboveFive.appendParameter(5);
		dv.setRules("age", new Vector<Object>(Arrays.asList(new IsInt(), aboveFive)));
		assertEquals(Integer.valueOf(7), dv.validate("age", "7"));
		assertThrows(RuleViolated.class, () -> dv.validate("age", "5"));

		IntLesserThan belowTen = new IntLesserThan();
		belowTen.appendParameter(10);
		Vector<Rule> more = new Vector<Rule>(Arrays.asList(belowTen));
		// appendRules adds after the existing rules, so 10 now fails on the appended strict
		// lesser-than bound.
		dv.appendRules("age", more);
		assertEquals(belowTen, dv.getRules("age").lastElement());
		assertThrows(RuleViolated.class, () -> dv.validate("age", "10"));

		// A non-Rule element makes setRules fail without replacing the existing three rules.
		assertThrows(InvalidEntity.class, () -> dv.setRules("age", new Vector<Object>(Arrays.asList(new IsInt(), "IsInt"))));
		assertEquals(3, dv.getRules("age").size());
		assertThrows(NoEntity.class, () -> dv.appendRules("absent", more));
		assertThrows(NoEntity.class, () -> dv.validate("absent", "1"));
		dv.removeRules("age");
		assertThrows(NoEntity.class, () -> dv.getRules("age"));
	}
}
