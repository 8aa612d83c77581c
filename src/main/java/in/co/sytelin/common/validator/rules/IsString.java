/*
 * Accepts only String values of at least two characters and returns them unchanged. Other types,
 * null and shorter strings raise RuleViolated. The rule takes no parameters.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public class IsString implements Rule {

	public Object applyRule(Object data) throws RuleViolated { 
		System.out.println(" In IsString Class");
		String returnData = null;
		if(data instanceof String){
			// The length must exceed 1: "ab" passes, while "" and "a" are rejected.
			if(((String)data).length() > 1){
				returnData = (String)data;
			} else {
				throw new RuleViolated(
						"Supplied object data violated at least one rule for data '"+data+"'");
			}
		}else{
					
			throw new RuleViolated(
					"Supplied object data violated at least one rule for data '"+data+"'");
		}
		
		return returnData;
	}

	public void appendParameter(Object parameter) throws InvalidEntity {
		throw new InvalidEntity("Supplied object can'nt be used as a parameter in this rule for object '"+parameter+"'");

	}

	/**
	 * Returns null because the rule keeps no parameters.
	 */
	public Vector<Object> getAllParameters() {
		return null;
	}

	public void removeAllParameters() {
		return;
	}

}
