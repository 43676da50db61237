/*
 * Runs Write.main and reads back the serialized table it writes. For each query and platform ID,
 * the test checks whether the entry is the native class with its two DLLs or the Java class of the
 * same name. It also checks that loadPsapi exists only on 912 and 233, and the first argument name
 * of each query.
 */
import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import org.junit.Test;

import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

public class WriteTest
{
	@Test
	public void writesEachActionForItsPlatforms() throws Exception
	{
		// Writes library.map to the working directory, which the next line opens by relative path.
		Write.main(new String[0]);
		ObjectInputStream in = new ObjectInputStream(new FileInputStream("library.map"));
		OiilActionTable table = (OiilActionTable) in.readObject();
		in.close();
		String[] queries = {"getRunningProcess", "runningProcessExists"};
		// The ten platform IDs checked; only 912 and 233 are expected to get the native entry.
		int[] ids = {453, 912, 233, 2, 610, 87, 46, 211, 110, 197};
		for (String query : queries)
		{
			OiilActionInfo info = table.getActionInfo(query);
			for (int id : ids)
			{
				OiilActionInfo.PlatAction entry = info.getPlatAction(id);
				if (id == 912 || id == 233)
				{
					assertArrayEquals(new String[] {"ssgetRunningProcessClassW32"}, entry.classNames);
					assertArrayEquals(new String[] {"Win32RunProcesses.dll", "psapi.dll"},
						entry.fileNames);
				}
				else
				{
					// On every other ID the entry names the Java query class itself and no native
					// class.
					assertEquals(query, entry.actionName);
					assertNull(entry.classNames);
				}
			}
		}
		OiilActionInfo psapi = table.getActionInfo("loadPsapi");
		for (int id : ids)
			assertEquals(id == 912 || id == 233, psapi.getPlatAction(id) != null);
		// The two queries take differently named arguments, which is why runningProcessExists
		// renames its input.
		assertEquals("multiParamName", table.getActionInfo("getRunningProcess").getArgumentName(0));
		assertEquals("fileNames", table.getActionInfo("runningProcessExists").getArgumentName(0));
	}
}
