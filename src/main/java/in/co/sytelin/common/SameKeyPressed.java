package in.co.sytelin.common;

/**
 * Thrown by CharInput.getChar when the same key is pressed again within a second; the message is
 * the next character of that key's cycle.
 */
public class SameKeyPressed extends Exception
{
	public SameKeyPressed(String letter)
	{
		super(letter);
	}
}
