/*
 * Converts a Float or numeric text into a Float and returns it, so later rules in a chain receive
 * a Float. Any other type, including Integer and Double, is a violation. Takes no parameters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IsFloat implements Rule{

	public Object applyRule(Object data) throws RuleViolated {

		System.out.println(" In IsFloat Class");

		Float returnData = null;

		try {
                      if (data instanceof Float) {
                    returnData = (Float) data; 
                      }
                      else if (data instanceof String) {
                    // Float parsing trims surrounding spaces and accepts forms such as "2.5",
                    // "1e3", "NaN" and "Infinity". Text such as "2,5" raises
                    // NumberFormatException, which the catch below reports as RuleViolated.
                    returnData = new Float((String) data);  
                    } else {
                      throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
                       }
                    } catch(NumberFormatException e) {
                    throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
                    } catch(ClassCastException e) {
                    throw new RuleViolated("Supplied object data violated at least one rule for data '" + data + "'");
                    } 

		return returnData;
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
