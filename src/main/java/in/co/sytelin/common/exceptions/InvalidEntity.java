package in.co.sytelin.common.exceptions;

/**
 * A supplied object can't be used where it is given, such as a rule parameter or a rule sequence element.
 */
public class InvalidEntity extends Exception {

	public InvalidEntity(String message) {
		super(message);
	}
}
