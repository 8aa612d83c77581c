/*
 * Accepts text that is a dotted IPv4 address and returns it unchanged. The address has four parts
 * separated by dots, and each part must lie between 0 and 255.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsIPAddr implements Rule {


	private Pattern ipAddrPattern = null;

	public IsIPAddr() {

		ipAddrPattern = Pattern.compile("^\\b((25[0-5]|2[0-4]\\d|[01]\\d\\d|\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|[01]\\d\\d|\\d?\\d)\\b$");
	}

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IsIPAddr Class");

		String returnData = null;

		returnData = (String) data;

		try {
			Matcher m = ipAddrPattern.matcher(returnData);
			// A failed find makes group(0) throw IllegalStateException, which the catch turns into
			// RuleViolated.
			m.find();

			returnData = m.group(0);
			return returnData;

		} catch(IllegalStateException illegalStateException) {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");	
		}			
	}

	public void appendParameter(Object p)  throws InvalidEntity {
		throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
	}

	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {
	}

}
