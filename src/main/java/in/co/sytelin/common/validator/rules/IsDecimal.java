/*
 * Checks that a value is an unsigned decimal number and returns it as trimmed text. Integer, Float
 * and Double values are turned into strings without being checked. String input must match
 * decimalPattern, and comma-separated groups are checked separately. Takes no parameters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsDecimal implements Rule {

	private Pattern decimalPattern = null;

	public IsDecimal() {

		// The pattern requires one or more digits, optionally followed by a point or a comma and
		// one or more digits, across the whole string. "12.50" matches, while ".5", "5.", "-3" and
		// "1.2.3" do not.
		decimalPattern = Pattern.compile("^\\d*[0-9](|\\.\\d*[0-9]|,\\d*[0-9])?$");
	}

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IsDecimal Class");

		String returnData = null;
		StringBuffer decimalNumber = new StringBuffer();

		if (data instanceof Integer)  {

			Integer intValue = (Integer) data;
			// The toString text is returned without the pattern check, so a Double may come back
			// as "1.0E10".
			returnData = intValue.toString();
		} else if (data instanceof Float)   {

			Float floatValue = (Float) data;
			returnData = floatValue.toString();

		} else if (data instanceof Double)      {

			Double doubleValue = (Double) data;
			returnData = doubleValue.toString();	
		} else if (data instanceof String)   {

			returnData = (String) data;
			
			String singleValue = null;


			// Surrounding spaces are removed before matching, so " 7 " yields "7".
			returnData = returnData.trim();
			//comma separated groups are checked one by one and joined
			if (returnData.trim().indexOf(",") != -1) {
				
				// Commas are split out first, so the "," alternative in the pattern never applies
				// here. The pieces are joined with nothing between them: "1,234" gives "1234", and
				// the empty piece in "1,,2" is skipped, giving "12". The joined text must match too,
				// so "1.5,2.5" and "," are violations.
				StringTokenizer singleToken = new StringTokenizer(returnData,",");
				
				while (singleToken.hasMoreTokens()) {
					singleValue = singleToken.nextToken();	
					singleValue = singleValue.trim();
					try {
						Matcher m = decimalPattern.matcher(singleValue);
						// When find fails, group(0) throws IllegalStateException, and the catch
						// below reports it as a violation; this is how a non-matching piece is
						// detected.
						m.find();

						returnData = m.group(0);

						decimalNumber.append(returnData.trim());
						
					} catch(IllegalStateException illegalStateException) {
						throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");	
					}
				} 
				if (!decimalPattern.matcher(decimalNumber.toString()).find()) {
					throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
				}
				return decimalNumber.toString().trim();	      

			} else {

				try {
					Matcher m = decimalPattern.matcher(returnData.trim());
					m.find();

					returnData = m.group(0);
					return returnData.trim();
				} catch(IllegalStateException illegalStateException) {
					throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");	
				}	
			}			
		} else {

			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}

		// Only the Integer, Float and Double branches reach this return.
		return returnData;
	}

	public void appendParameter(Object p) throws InvalidEntity {
		throw new InvalidEntity("Supplied object can'nt be used " +
				"as a parameter in this rule for object '" + p +"'");
	}

	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {
	}

}
