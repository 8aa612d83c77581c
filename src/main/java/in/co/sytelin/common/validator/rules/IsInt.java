/*
 * Checks that a value is an integer and returns it as an Integer. Integer input passes through and
 * String input is parsed. Anything else, including null, raises RuleViolated. The rule takes no
 * parameters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IsInt implements Rule {

	public Object applyRule(Object data) throws RuleViolated {
		System.out.println(" In IsInt Class");
		Integer returnData = null;
		try{
			if(data instanceof Integer){
				returnData = (Integer)data;
			} else if(data instanceof String){
				// This is a decimal parse, so "42" yields 42, while "4.2" or "abc" throws a
				// NumberFormatException that is caught below.
				returnData = new Integer((String)data);
			} else{
				throw new RuleViolated(
						"Supplied object data violated at least one rule for data '"+data+"'");
			}
		}catch(NumberFormatException e){
			throw new RuleViolated(
					"Supplied object data violated at least one rule for data '"+data+"'");
		}catch(ClassCastException e){
			throw new RuleViolated(
					"Supplied object data violated at least one rule for data '"+data+"'");
		}
		
		return returnData;
	}

	public void appendParameter(Object parameter) throws InvalidEntity {
		throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '"+parameter+"'");

	}

	/**
	 * There is no parameter list, so callers get null rather than an empty Vector.
	 */
	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {
		return;
	}

}
