package in.co.sytelin.common.exceptions;

/**
 * Data does not pass a validation rule.
 */
public class RuleViolated extends Exception {

	public RuleViolated(String message) {
		super(message);
	}
}
