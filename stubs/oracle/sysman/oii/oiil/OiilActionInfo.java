package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: one action of
 * a library, with what OiilActionTable was handed for it, per platform ID.
 */
public class OiilActionInfo implements Serializable
{
	/** What setPlatSpecificActionName gave for one platform ID. */
	public static class PlatAction implements Serializable
	{
		public final String actionName;
		public final String[] fileNames;
		public final String[] classNames;

		PlatAction(String actionName, String[] fileNames, String[] classNames)
		{
			this.actionName = actionName;
			this.fileNames = fileNames;
			this.classNames = classNames;
		}
	}

	private String name;
	private Class returnType;
	private String descKey;
	private int[] platforms;
	Hashtable platActions = new Hashtable();
	// each argument as {name, type, name key, description key}
	Vector arguments = new Vector();
	// each exception as {name key, description key, name}
	Vector exceptions = new Vector();

	OiilActionInfo(String name, Class returnType, String descKey)
	{
		this.name = name;
		this.returnType = returnType;
		this.descKey = descKey;
	}

	public void setPlatforms(int[] platforms)
	{
		this.platforms = platforms;
	}

	public String getName()
	{
		return name;
	}

	/** The entry for platID, or null when the action has none. */
	public PlatAction getPlatAction(int platID)
	{
		return (PlatAction) platActions.get(Integer.valueOf(platID));
	}

	public String getArgumentName(int index)
	{
		return (String) ((Object[]) arguments.elementAt(index))[0];
	}
}
