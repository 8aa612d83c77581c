package in.co.sytelin.common;

import in.co.sytelin.common.exceptions.InvalidFormat;
import in.co.sytelin.common.exceptions.NoEntity;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Settings from lines of "name=value", split at the first "="; blank lines are skipped. A name
 * "group.key" files the value under key in the Hashtable held under group, so
 * "rules.pincode=IsInt" gives getValue("rules") a Hashtable; a name without a dot holds a String.
 */
public class Config
{
	private Hashtable<String, Object> values = new Hashtable<String, Object>();
	
	public Config(Vector<String> lines) throws InvalidFormat
	{
		for(int i=0; i<lines.size(); i++)
		{
			String line = lines.elementAt(i);
			int equals = line.indexOf('=');
			
			if(line.trim().length() == 0)
			{
				continue;
			}
			if(equals == -1)
			{
				throw new InvalidFormat("Configuration line '" + line + "' has no '='");
			}
			
			String name = line.substring(0, equals).trim();
			String value = line.substring(equals + 1).trim();
			int dot = name.indexOf('.');
			
			if(dot == -1)
			{
				values.put(name, value);
			}
			else
			{
				String group = name.substring(0, dot);
				
				if(!(values.get(group) instanceof Hashtable))
				{
					values.put(group, new Hashtable());
				}
				((Hashtable)values.get(group)).put(name.substring(dot + 1), value);
			}
		}
	}
	
	public Object getValue(String name) throws NoEntity
	{
		if(!values.containsKey(name))
		{
			throw new NoEntity("Supplied name '" + name + "' is not found in this configuration");
		}
		return values.get(name);
	}
}
