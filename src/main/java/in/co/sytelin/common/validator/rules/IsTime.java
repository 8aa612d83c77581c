/*
 * Checks that a String is a clock time and returns it unchanged. A failed match raises
 * RuleViolated. The rule takes no parameters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsTime implements Rule {

	// Regular expression to match Time
	private Pattern timePattern = null;

	public IsTime(){
		// Matches 12-hour times with optional minutes and seconds plus " AM" or " PM", such as
		// "9:30 PM". It also matches 24-hour times with hours 00 to 23, such as "23:59".
		timePattern = Pattern.compile("^((0?[1-9]|1[012])(:[0-5]\\d){0,2}(\\ [AP]M))$|^([01]\\d|2[0-3])(:[0-5]\\d){0,2}$");	
	}

	public Object applyRule(Object data) throws RuleViolated {
		System.out.println(" In IsTime Class");
		String returnData = null;
		returnData = (String)data;

		try{
			Matcher m = timePattern.matcher(returnData);
			// With no match, group(0) throws IllegalStateException. Both alternatives are
			// anchored, so a match is always the whole input.
			m.find();
			returnData = m.group(0);
		}catch(IllegalStateException illegalStateException){

			throw new RuleViolated(
					"Supplied object data violated at least one rule for data '"+data+"'");
		}
		return returnData;	
	}

	public void appendParameter(Object parameter) throws InvalidEntity {
		throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '"+parameter+"'");
	}

	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {

	}

}
