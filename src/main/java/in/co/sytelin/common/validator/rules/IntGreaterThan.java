/*
 * Checks that a value is an integer strictly above a configured lower bound and returns it as an
 * Integer. appendParameter fills the limits vector, and applyRule reads its first entry. In
 * DataValidator's configuration, a token such as "IntGreaterThan(5)" passes "5" through
 * appendParameter.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IntGreaterThan implements Rule {

	private Vector<Object> limits = new Vector<Object>();

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IntGreaterThan Class");

		Integer returnData = null;


		try {
			if (data instanceof Integer) {
				returnData = (Integer) data;			
			} else if (data instanceof String) {
				// Strings are parsed as decimal integers. Text such as "abc" or "4.5" raises
				// NumberFormatException, which the catch below reports as RuleViolated.
				returnData = new Integer((String) data);
			} else {
				throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
			}
		} catch(NumberFormatException e) {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		} catch(ClassCastException e) {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}

		// Only the first stored limit is read; later appended values are kept but never compared.
		Integer lowerBound = (Integer) limits.elementAt(0);
		int lB = lowerBound.intValue();

		// The comparison is strict: with limit 5, "6" passes and returns Integer 6, while 5 is a
		// violation. The Integer, not the original text, is what the next rule in a validate chain
		// receives.
		if (returnData.intValue() > lB) {
			return returnData;
		} else {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}

	}

	public void appendParameter(Object p) throws InvalidEntity {
		try {
			if (p instanceof Integer) {
				limits.addElement(p);
			} else if (p instanceof String){
				limits.addElement(new Integer((String)p));
			} else {
				throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
			}
		} catch(NumberFormatException e) {
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '" + p +"'");
		} catch(ClassCastException e) {
			throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '"  + p + "'");
		}
	}

	/**
	 * The field itself is returned, so a caller that changes this vector changes the bound.
	 */
	public Vector<Object> getAllParameters() {
		return limits;
	}

	public void removeAllParameters() {
		limits.removeAllElements();
	}

}
