/*
 * Accepts text shaped like an email address and returns it. Before the @, runs of letters and
 * digits may be joined by single characters from - . _ + &. After the @ come one or more labels,
 * each ending in a dot, and then a final label of two to six letters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsEmailAddr implements Rule {

	private Pattern emailPattern = null;

	public IsEmailAddr() {

		emailPattern = Pattern.compile("^([0-9a-zA-Z]+[-._+&])*[0-9a-zA-Z]+@([-0-9a-zA-Z]+[.])+[a-zA-Z]{2,6}$");
	}

	public Object applyRule(Object data) throws RuleViolated  {

		System.out.println(" In IsEmailAddr Class");

		String returnData = null;

		returnData = (String) data;

		try {
			Matcher m = emailPattern.matcher(returnData);
			m.find();

			returnData = m.group(0);
			return returnData;

		} catch(IllegalStateException illegalStateException) {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");	
		}			
	}

	public void appendParameter(Object p) throws InvalidEntity {
		throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
	}

	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {
	}

}
