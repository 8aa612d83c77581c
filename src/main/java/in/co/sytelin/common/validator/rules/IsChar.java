/*
 * Accepts a single character, given either as a Character or as a one-character String, and
 * returns the input unchanged in its original type. Takes no parameters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IsChar implements Rule {

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IsChar Class");

		Character returnData = null;

		try {
			if (data instanceof Character) {
				returnData = (Character)data;
				return returnData;
			} else if (data instanceof String) {
				// Empty text and text of two or more characters are both violations. A
				// one-character String is not converted to Character.
				if (((String)data).length() == 1) {
					return data;
				} else {
					throw new RuleViolated("Supplied object data violated at least one rule for data '" + data +"'");
				}
			} else {
				throw new RuleViolated("Supplied object data violated at least one rule for data '" + data +"'");
			}
		} catch (ClassCastException classCastException) {
			throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
		}		
	}

	/**
	 * Always throws, so a configured token such as "IsChar(x)" makes DataValidator construction
	 * fail.
	 */
	public void appendParameter(Object p) throws InvalidEntity  {
		throw new InvalidEntity("Supplied object can'nt be used " +
				"as a parameter in this rule for object '" + p +"'");       		
	}

	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {
	}

}
