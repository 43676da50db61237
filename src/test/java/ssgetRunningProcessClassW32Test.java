/*
 * Checks that loading ssgetRunningProcessClassW32 fails with UnsatisfiedLinkError. The error must
 * name Win32RunProcesses.dll under the directory given in oracle.installer.NatLibDir, which points
 * at an empty temporary folder.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ssgetRunningProcessClassW32Test
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void firstUseFailsWithoutTheLibraryInNatLibDir() throws Exception
	{
		// The trailing separator is needed because the expected path in the message is this string
		// directly followed by the file name.
		String dir = folder.getRoot().getPath() + File.separator;
		System.setProperty("oracle.installer.NatLibDir", dir);
		try
		{
			// Class.forName initializes the class only once per class loader, so this check holds
			// only if nothing has loaded the class earlier in this JVM.
			Class.forName("ssgetRunningProcessClassW32");
			fail("the library loaded");
		}
		catch (UnsatisfiedLinkError e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains(dir + "Win32RunProcesses.dll"));
		}
	}
}
