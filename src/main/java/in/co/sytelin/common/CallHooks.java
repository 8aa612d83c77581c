/*
 * Keeps one static registry, shared by every caller, from hook names to ordered lists of commands,
 * and runs a hook's list against a data object on demand. An entry is either a Command object or a
 * class-name string, and one hook can hold both kinds. registerCommand creates a missing hook
 * itself, so registerHook need not come first.
 */
package in.co.sytelin.common;

import in.co.sytelin.common.command.Command;

import java.util.Hashtable;
import java.util.Vector;

public class CallHooks 
{
	/**
	 * Maps each hook name to a Vector of entries. Hashtable rejects null keys, so a null hookName
	 * throws NullPointerException in every method.
	 */
	private static Hashtable callHooksMap = new Hashtable();
	
	public CallHooks() 
	{
		
	}
	
	public static void registerHook(String hookName)
	{
		if(!callHooksMap.containsKey(hookName))
		{
			callHooksMap.put(hookName, new Vector());
		}
	}
	
	public static void unregisterHook(String hookName)
	{
		if(callHooksMap.containsKey(hookName))
		{
			callHooksMap.remove(hookName);
		}
	}
	
	/**
	 * Duplicates are kept: adding the same command twice makes call run it twice, and one
	 * unregisterCommand removes only the first match.
	 */
	public static void registerCommand(String hookName, Command cmd)
	{
		if(callHooksMap.containsKey(hookName))
		{
			Vector cmds = (Vector)callHooksMap.get(hookName);
			
			cmds.addElement(cmd);
			callHooksMap.put(hookName, cmds);
		}
		else
		{
			Vector cmds = new Vector();
			
			cmds.addElement(cmd);
			callHooksMap.put(hookName, cmds);
		}
	}
	
	public static void registerCommand(String hookName, String cmdId)
	{
		if(callHooksMap.containsKey(hookName))
		{
			Vector cmds = (Vector)callHooksMap.get(hookName);
			
			cmds.addElement(cmdId);
			callHooksMap.put(hookName, cmds);
		}
		else
		{
			Vector cmds = new Vector();
			
			cmds.addElement(cmdId);
			callHooksMap.put(hookName, cmds);
		}
	}
	
	public static void unregisterCommand(String hookName, Command cmd)
	{
		if(callHooksMap.containsKey(hookName))
		{
			Vector cmds = (Vector)callHooksMap.get(hookName);
			
			cmds.removeElement(cmd);
			callHooksMap.put(hookName, cmds);
		}
	}
	
	public static void unregisterCommand(String hookName, String cmdId)
	{
		if(callHooksMap.containsKey(hookName))
		{
			Vector cmds = (Vector)callHooksMap.get(hookName);
			
			// removeElement matches by equals, so this removes the stored class name, not any
			// object created from it.
			cmds.removeElement(cmdId);
			callHooksMap.put(hookName, cmds);
		}
	}
	
	public static void call(String hookName, Object data)
	{
		// Runs entries in registration order; an unknown hook does nothing. An entry registered by
		// id names a Command class, created here as DataValidator creates a rule.
		if(callHooksMap.containsKey(hookName))
		{
			Vector cmds = (Vector)callHooksMap.get(hookName);
			
			for(int i=0; i<cmds.size(); i++)
			{
				Object entry = cmds.elementAt(i);
				
				if(entry instanceof String)
				{
					try
					{
						// A new instance is made on every call, so state from one run is not
						// carried to the next. The class needs an accessible no-argument
						// constructor.
						entry = Class.forName((String)entry).newInstance();
					}
					catch(Exception e)
					{
						// By the time this is thrown the earlier entries have already run, and the
						// later ones are skipped.
						throw new IllegalArgumentException("Command '" + entry + "' cannot be created", e);
					}
				}
				Command cmd = (Command)entry;
				
				cmd.execute(data);
			}
		}
	}
}
