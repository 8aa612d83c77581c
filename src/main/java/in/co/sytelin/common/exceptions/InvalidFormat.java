package in.co.sytelin.common.exceptions;

/**
 * A configuration, or a rule named in it, is not in the expected form.
 */
public class InvalidFormat extends Exception {

	public InvalidFormat(String message) {
		super(message);
	}
}
