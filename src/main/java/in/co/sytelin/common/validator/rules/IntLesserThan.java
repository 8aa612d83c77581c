/*
 * Mirror of the lower-bound rule: accepts an Integer or integer text and passes it on only when it
 * is strictly below the first configured limit. The limit arrives through appendParameter,
 * normally from a configured token such as "IntLesserThan(100)".
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IntLesserThan implements Rule{

	private Vector<Object> limits = new Vector<Object>();

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IntLesserThan Class");

		Integer returnData = null;

		try {
			if (data instanceof Integer) {
				returnData = (Integer) data;			
			} else if (data instanceof String) {
				// A parsing failure lands in the catch below, so "12a" is reported as RuleViolated
				// rather than escaping as NumberFormatException.
				returnData = new Integer((String) data);
			} else {
				throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
			}

		} catch(NumberFormatException e) {

			throw new RuleViolated("Supplied object data violated at least one rule for data " + data);
		} catch(ClassCastException e) {

			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}

		Integer upperBound = (Integer) limits.elementAt(0);
		int uB = upperBound.intValue();

		// The upper bound is exclusive: with limit 100, 99 passes and 100 fails.
		if (returnData.intValue() < uB) {
			return returnData;
		} else {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}	
	}

	public void appendParameter(Object p) throws InvalidEntity {
		try {
			if (p instanceof Integer) {
				limits.addElement(p);
			} else if (p instanceof String) {
				limits.addElement(new Integer((String)p));
			}
		} catch(NumberFormatException e) {
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
		} catch(ClassCastException e) {
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p + "'");
		}
	}

	/**
	 * The live vector is returned, so a caller's edits change the limit.
	 */
	public Vector<Object> getAllParameters() {
		return limits;
	}

	public void removeAllParameters() {
		limits.removeAllElements();
	}
}
