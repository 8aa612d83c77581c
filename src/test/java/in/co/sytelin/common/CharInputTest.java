/*
 * Checks key decoding: on a handheld keypad quick repeats of a key cycle its letters and digit,
 * reported through SameKeyPressed, and otherwise the key code is taken as the character.
 */
package in.co.sytelin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CharInputTest {

	private static String repeat(CharInput input, int keyCode) {
		return assertThrows(SameKeyPressed.class, () -> input.getChar(keyCode)).getMessage();
	}

	@Test
	public void handheldKeysCycleWithinASecond() throws Exception {
		CharInput input = new CharInput();
		input.setKeyPadType(CharInput.keypad_handheld);

		assertEquals(' ', input.getChar(0));
		assertEquals('a', input.getChar(2));
		// Each repeat must come within a second of the previous press; key 2 cycles a, b, c, 2 and
		// wraps back to a.
		assertEquals("b", repeat(input, 2));
		assertEquals("c", repeat(input, 2));
		assertEquals("2", repeat(input, 2));
		assertEquals("a", repeat(input, 2));
		input.swapCaps();
		assertEquals('D', input.getChar(3));
		assertEquals("E", repeat(input, 3));
	}

	@Test
	public void extendedKeyCodeIsTheCharacter() throws Exception {
		CharInput input = new CharInput();

		assertEquals('a', input.getChar('a'));
		input.swapCaps();
		assertEquals('A', input.getChar('a'));
	}
}
