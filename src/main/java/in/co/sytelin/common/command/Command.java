package in.co.sytelin.common.command;

/**
 * A command run by CallHooks with the data passed to the hook; the library's caller implements it.
 */
public interface Command
{
	public void execute(Object data);
}
