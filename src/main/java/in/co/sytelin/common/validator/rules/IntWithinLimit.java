/*
 * Accepts an Integer or integer text that lies inside an inclusive range. The first appended
 * parameter is the lower bound and the second is the upper. DataValidator splits a token such as
 * "IntWithinLimit(1,10)" on the comma, so appendParameter is called with "1" and then with "10".
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IntWithinLimit implements Rule {

	private Vector<Object> limits = new Vector<Object>();

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IntWithinLimit Class");

		Integer returnData = null;
		Integer lowerBound = null;
		Integer upperBound = null;

		try {
			if (data instanceof Integer) {
				returnData = (Integer)data;
			} else if (data instanceof String) {
				returnData = new Integer((String)data);
			} else {
				throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");			
			}

		} catch(NumberFormatException e) {

			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		} catch(ClassCastException e) {

			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}


		// If fewer than two limits are stored, elementAt throws, and that is reported as a
		// violation by the data rather than as a configuration error.
		try {
			lowerBound =  (Integer) limits.elementAt(0);
			upperBound = (Integer) limits.elementAt(1);
		} catch(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}


		int lB = lowerBound.intValue();
		int uB = upperBound.intValue();

		// Both ends are inclusive: with limits 1 and 10, values 1 and 10 pass, while 0 and 11
		// fail. Bounds given in reverse order, such as 10 then 1, let no value through.
		if ((returnData.intValue() >= lB)&&(returnData.intValue() <= uB)) {
			return returnData;
		} else {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}


	}

	public void appendParameter(Object p) throws InvalidEntity{

		try {
			if (p instanceof Integer) {
				limits.addElement(p);
			} else if (p instanceof String) {
				// Parameter text must parse as an integer; otherwise InvalidEntity is thrown,
				// which DataValidator turns into InvalidFormat.
				limits.addElement(new Integer((String)p));
			} else {
				throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
			}
		} catch(NumberFormatException e) {
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
		} catch(ClassCastException e) {
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p + "'");
		}

	}

	public Vector<Object> getAllParameters() {
		return limits;
	}

	public void removeAllParameters() {
		limits.removeAllElements();
	}

}
