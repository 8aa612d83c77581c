package in.co.sytelin.common.exceptions;

/**
 * A named entry, such as a data element identifier or a configuration name, does not exist.
 */
public class NoEntity extends Exception {

	public NoEntity(String message) {
		super(message);
	}
}
