package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: the library's
 * action table. It keeps what the library hands it, per action and per platform ID, and is
 * serialized whole to library.map.
 */
public class OiilActionTable implements Serializable
{
	private OiiiLibraryID libId;
	private boolean newTable;
	private String instVer;
	private Vector actions = new Vector();

	public OiilActionTable(OiiiLibraryID libId, boolean newTable)
	{
		this.libId = libId;
		this.newTable = newTable;
	}

	public void setInstVer(String instVer)
	{
		this.instVer = instVer;
	}

	public OiilActionInfo createNewActionInfo(String name, Class returnType, String descKey)
	{
		return new OiilActionInfo(name, returnType, descKey);
	}

	public void setPlatSpecificActionName(OiilActionInfo info, String actionName, int platID,
		String[] fileNames, String[] classNames)
	{
		info.platActions.put(Integer.valueOf(platID),
			new OiilActionInfo.PlatAction(actionName, fileNames, classNames));
	}

	public void addArgument(OiilActionInfo info, String name, Class type, String nameKey,
		String descKey)
	{
		info.arguments.addElement(new Object[] {name, type, nameKey, descKey});
	}

	public void addException(OiilActionInfo info, String nameKey, String descKey, String name)
	{
		info.exceptions.addElement(new String[] {nameKey, descKey, name});
	}

	public void addActionInfoToTable(OiilActionInfo info)
	{
		actions.addElement(info);
	}

	/** The action added under name, or null when there is none. */
	public OiilActionInfo getActionInfo(String name)
	{
		for (int i = 0; i < actions.size(); i++)
		{
			OiilActionInfo info = (OiilActionInfo) actions.elementAt(i);
			if (info.getName().equals(name))
				return info;
		}
		return null;
	}
}
