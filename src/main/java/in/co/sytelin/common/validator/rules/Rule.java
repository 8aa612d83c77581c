/*
 * Contract for a validation rule. applyRule returns the accepted, possibly converted, value or
 * throws RuleViolated. appendParameter throws InvalidEntity for an unusable parameter.
 */
package in.co.sytelin.common.validator.rules;

import in.co.sytelin.common.exceptions.InvalidEntity;
import in.co.sytelin.common.exceptions.RuleViolated;

import java.util.Vector;

public interface Rule {

	public Object applyRule(Object data) throws RuleViolated;
	public void appendParameter(Object parameter)throws InvalidEntity;
	public Vector<Object> getAllParameters();
	public void removeAllParameters();
}
