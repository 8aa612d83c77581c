/*
 * Turns key presses into characters, in a mode set by setKeyPadType. On a handheld pad it does
 * multi-tap: pressing the same digit again within a second moves to that key's next character.
 * That tap throws SameKeyPressed carrying the new letter, so the caller replaces the last
 * character instead of appending. Other pads turn the key code straight into a character. The last
 * key, its press time, the tap count and the caps flag persist across calls.
 */
package in.co.sytelin.common;

import java.util.Hashtable;

public class CharInput
{
	private long lastKeyPressedTimeStamp = System.currentTimeMillis();
	/**
	 * Maps digit text to pairs of characters: index 2k holds the lower-case form of the key's k-th
	 * character and 2k+1 the upper-case form.
	 */
	private Hashtable keyCodeToCharMap = null;
	private int keyCount = 0;
	private int lastKeyCode = -1;
	private boolean caps = false;
	private char[] arrChar = null;
	/**
	 * Starts at 0, which is keypad_extended.
	 */
	private int keyType = 0;
	
	public static final int keypad_extended = 0;
	public static final int keypad_touchscreen = 1;
	public static final int keypad_handheld = 2;
	public static int BACK_SPACE = 0;
	public static int TAB = 0;
	public static int ENTER = 0;
	public static int SPACE = 0;
	public static int ECSAPE = 0;
	public static int DELETE = 0;
	
	
	
	public CharInput()
	{
		keyCodeToCharMap = new Hashtable();
		
		arrChar = "..11".toCharArray();
		keyCodeToCharMap.put("1", arrChar);
		arrChar = null;
		// Key 2 holds four pairs, a/A, b/B, c/C and 2/2, so quick taps cycle a, b, c, 2.
		arrChar = "aAbBcC22".toCharArray();
		keyCodeToCharMap.put("2", arrChar);
		arrChar = null;
		arrChar = "dDeEfF33".toCharArray();
		keyCodeToCharMap.put("3", arrChar);
		arrChar = null;
		arrChar = "gGhHiI44".toCharArray();
		keyCodeToCharMap.put("4", arrChar);
		arrChar = null;
		arrChar = "jJkKlL55".toCharArray();
		keyCodeToCharMap.put("5", arrChar);
		arrChar = null;
		arrChar = "mMnNoO66".toCharArray();
		keyCodeToCharMap.put("6", arrChar);
		arrChar = null;
		arrChar = "pPqQrRsS77".toCharArray();
		keyCodeToCharMap.put("7", arrChar);
		arrChar = null;
		arrChar = "tTuUvV88".toCharArray();
		keyCodeToCharMap.put("8", arrChar);
		arrChar = null;
		arrChar = "wWxXyYzZ99".toCharArray();
		keyCodeToCharMap.put("9", arrChar);
		arrChar = null;
		arrChar = "  00".toCharArray();
		keyCodeToCharMap.put("0", arrChar);
		arrChar = null;
	}

	/**
	 * On keypad_handheld, keyCode must be 0–9, as the map has no other keys. On keypad_extended and
	 * keypad_touchscreen the key code is the character itself, upper-cased while caps is on. Other
	 * types return '`'.
	 */
	public char getChar(int keyCode) throws SameKeyPressed {

		if (keyType == keypad_handheld) {
			long currentTime = System.currentTimeMillis();
			if (lastKeyCode == keyCode) 
			{
				// same key again within a second cycles to the key's next character
				if (currentTime - lastKeyPressedTimeStamp < 1000) 
				{
					keyCount++;
					// Stamping every tap makes the one-second window run from the previous tap,
					// not from the first.
					lastKeyPressedTimeStamp = currentTime;
					// The lookup uses the decimal text of keyCode, so the number 2 finds key 2,
					// while a character code such as 50 finds nothing.
					arrChar = (char[]) keyCodeToCharMap
							.get(String.valueOf(keyCode));
					char letter = 0;
					try {
						if (caps) {
							letter = arrChar[1 + keyCount * 2];
						} else {
							letter = arrChar[keyCount * 2];
						}
					} catch (IndexOutOfBoundsException e) {
						// Past the last pair the cycle wraps: on key 2 the fifth quick tap makes
						// keyCount 4, index 8 is out of range, and the count resets to 0, giving
						// 'a' again.
						keyCount = 0;
						if (caps) {
							letter = arrChar[1 + keyCount * 2];
						} else {
							letter = arrChar[keyCount * 2];
						}
					}
					lastKeyCode = keyCode;
					throw new SameKeyPressed(letter + "");
				} else {
					// The same key after a second or more starts a new character at the first pair
					// and returns it normally.
					keyCount = 0;
					lastKeyPressedTimeStamp = currentTime;
					arrChar = (char[]) keyCodeToCharMap
							.get(String.valueOf(keyCode));
					lastKeyCode = keyCode;

					if (caps) {
						return arrChar[1 + keyCount * 2];
					} else {
						return arrChar[keyCount * 2];
					}
				}
			} else  {
				keyCount = 0;
				lastKeyPressedTimeStamp = currentTime;
				arrChar = (char[]) keyCodeToCharMap.get(String.valueOf(keyCode));
				lastKeyCode = keyCode;

				if (caps) {
					return arrChar[1 + keyCount * 2];
				} else {
					return arrChar[keyCount * 2];
				}
			} 
		} else if (keyType == keypad_extended || keyType == keypad_touchscreen) {
			return caps ? Character.toUpperCase((char) keyCode) : (char) keyCode;
		}
		
		return '`';
	}
	
	
	public void setKeyPadType(int keyType)
	{
		this.keyType = keyType;
	}
	
	public int getKeypadType()
	{
		return keyType;
	}
	
	public void swapCaps()
	{
		this.caps = !this.caps;
	}
}
