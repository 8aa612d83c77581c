/*
 * Accepts text shaped like a host name and returns the matched text. Each label starts and ends
 * with a letter or digit, may contain hyphens and is at most 63 characters long. One or more
 * labels, each ending in a dot, are followed by a final label of two to six letters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsDomainName implements Rule{

	private Pattern domainNamePattern = null;

	public IsDomainName() {

		domainNamePattern = Pattern.compile("^([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,6}$");
	}

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IsDomainName Class");

		String returnData = null;

		// A non-String value fails this cast outside the try and surfaces as ClassCastException.
		returnData = (String) data;

		try {
			Matcher m = domainNamePattern.matcher(returnData);
			// "mail.example.org" matches. "localhost" has no dot, so group(0) throws
			// IllegalStateException.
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
