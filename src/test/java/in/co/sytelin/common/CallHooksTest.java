/*
 * Checks through a shared static log that commands on a hook name run in registration order with
 * the data given to call, and how unregistering, re-registering and unknown names change that
 * list.
 */
package in.co.sytelin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import in.co.sytelin.common.command.Command;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CallHooksTest {

	/**
	 * Static and never reset before the test, so each phase clears it before calling again.
	 */
	private static Vector<String> log = new Vector<String>();

	/** Registered by its id, so CallHooks creates it. */
	public static class ById implements Command {
		public void execute(Object data) {
			log.addElement("id:" + data);
		}
	}

	@Test
	public void commandsRunInRegistrationOrder() {
		Command a = data -> log.addElement("a:" + data);
		Command b = data -> log.addElement("b:" + data);
		CallHooks.registerCommand("saved", a);
		CallHooks.registerCommand("saved", ById.class.getName());
		CallHooks.registerCommand("saved", b);
		CallHooks.registerCommand("saved", a);

		CallHooks.call("saved", "x");
		assertEquals(Arrays.asList("a:x", "id:x", "b:x", "a:x"), log);

		log.clear();
		// From a, ById, b, a the expected b then a shows that unregistering removes only the first
		// matching entry, and that registerHook on an existing name keeps its commands.
		CallHooks.unregisterCommand("saved", a);
		CallHooks.unregisterCommand("saved", ById.class.getName());
		CallHooks.registerHook("saved");
		CallHooks.call("saved", "y");
		assertEquals(Arrays.asList("b:y", "a:y"), log);

		log.clear();
		CallHooks.unregisterHook("saved");
		CallHooks.call("saved", "z");
		CallHooks.call("never registered", "z");
		assertTrue(log.isEmpty());

		// An unresolvable class name is accepted at registration and fails only when the hook is
		// called.
		CallHooks.registerCommand("broken", "no.such.Command");
		RuntimeException e = assertThrows(RuntimeException.class, () -> CallHooks.call("broken", "z"));
		assertTrue(e.getMessage().contains("no.such.Command"));
	}
}
