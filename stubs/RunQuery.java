import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Stands in for the host installer's part: java RunQuery library.map ACTION FILE... reads the
 * table that Write wrote, takes ACTION's entry for this platform and, where it names no classes,
 * calls performQuery on the class it names with the files, and prints what comes back.
 */
public class RunQuery
{
	public static void main(String[] args) throws Exception
	{
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(args[0]));
		OiilActionTable table = (OiilActionTable) in.readObject();
		in.close();
		OiilActionInfo info = table.getActionInfo(args[1]);
		int platID = OiixPlatform.getCurrentPlatform();
		OiilActionInfo.PlatAction entry = info == null ? null : info.getPlatAction(platID);
		if (entry == null)
		{
			System.out.println("No entry for " + args[1] + " on platform " + platID);
			return;
		}
		if (entry.classNames != null)
		{
			System.out.println(entry.actionName + " is a native method of " + entry.classNames[0]
				+ "; not run here");
			return;
		}
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement(info.getArgumentName(0),
			Arrays.copyOfRange(args, 2, args.length)));
		OiilQuery query = (OiilQuery) Class.forName(entry.actionName).getDeclaredConstructor()
			.newInstance();
		try
		{
			System.out.println(query.performQuery(inputs));
		}
		catch (OiilQueryException e)
		{
			System.out.println(e.getName() + ": " + e.getMessage());
		}
	}
}
