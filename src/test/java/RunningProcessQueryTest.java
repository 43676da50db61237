/*
 * Tests both queries end to end on Linux. Class-wide setup makes one file that a running process
 * holds open and one that nothing holds. Each test passes its files through query(), and teardown
 * kills the helper processes. The tests need bash and /proc.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/**
 * The queries as the host calls them, on a copy of /bin/sleep that runs from a folder of its own,
 * whose name holds a space. A process started before it takes a name that holds the copy's PID.
 */
public class RunningProcessQueryTest
{
	/**
	 * As a ClassRule, the folder is made once for the whole class, so the files created in
	 * startCopy exist for every test; it is deleted only after stopCopy has run.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	static File copy;
	static File free;
	static Process held;
	static Process namer;

	@BeforeClass
	public static void startCopy() throws Exception
	{
		copy = new File(folder.newFolder("held by"), "heldcopy");
		Files.copy(new File("/bin/sleep").toPath(), copy.toPath());
		copy.setExecutable(true);
		// namer reads a PID, renames its own command to "x" followed by that PID (4242 gives
		// "x4242"), and echoes a newline as acknowledgement. It then blocks on a second read so
		// that it stays alive.
		namer = new ProcessBuilder("bash", "-c", "read n; printf x$n > /proc/self/comm; echo; read").start();
		// held must be running before its PID can be sent to namer. The argument 600 keeps it
		// sleeping for ten minutes, well past the tests.
		held = new ProcessBuilder(copy.getPath(), "600").start();
		namer.getOutputStream().write((held.pid() + "\n").getBytes());
		namer.getOutputStream().flush();
		// Blocks until namer's echo arrives, so the rename is complete before any test runs.
		namer.getInputStream().read();
		// An empty file that no process opens, used as the negative case.
		free = folder.newFile("free");
	}

	@AfterClass
	public static void stopCopy()
	{
		// @AfterClass runs before the ClassRule removes the folder, so the copy has stopped before
		// its file is deleted.
		held.destroy();
		namer.destroy();
	}

	/**
	 * Wraps all the files as one array-valued input under the given name, which is the form both
	 * queries read.
	 */
	static Object query(OiilQuery query, String name, String... files) throws OiilQueryException
	{
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement(name, files));
		return query.performQuery(inputs);
	}

	/**
	 * The timeout turns a stall on a full pipe into a test failure instead of a hung build.
	 */
	@Test(timeout = 20000)
	public void getRunningProcessNamesTheHolderOnce() throws Exception
	{
		// fuser writes to standard error for each held file, here more than a pipe holds
		String[] files = new String[3000];
		Arrays.fill(files, copy.getPath());
		// The first entry is a path that does not exist, so one error is reported alongside the
		// 2999 copies of the held path.
		files[0] = "/no/such/file";
		try
		{
			query(new getRunningProcess(), "multiParamName", files);
			fail("no RunningProcessException");
		}
		catch (OiilQueryException e)
		{
			assertEquals("RunningProcessException", e.getName());
			// Expected message: the description, then one newline-and-space-led name per holding
			// process. The 2999 copies of the path collapse to a single " heldcopy", and namer is
			// not listed.
			assertEquals(OiQueryFileRes.getString("RunningProcessException_desc") + "\n heldcopy",
				e.getMessage());
		}
	}

	@Test
	public void getRunningProcessGivesEmptyWhenNoneHolds() throws Exception
	{
		assertEquals("", query(new getRunningProcess(), "multiParamName", free.getPath()));
		// With no files at all, the query also returns "" rather than throwing.
		assertEquals("", query(new getRunningProcess(), "multiParamName"));
	}

	@Test
	public void runningProcessExistsTellsWhetherOneIsHeld() throws Exception
	{
		assertEquals(Boolean.TRUE, query(new runningProcessExists(), "fileNames", copy.getPath()));
		assertEquals(Boolean.FALSE, query(new runningProcessExists(), "fileNames", free.getPath()));
	}

	@Test
	public void sortUniqueAndRetItemRules()
	{
		getRunningProcess gp = new getRunningProcess();
		// sortUnique sorts its input and drops duplicates, returning a List.
		assertEquals(Arrays.asList("a", "b"), gp.sortUnique(new String[] {"b", "a", "b"}));
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement("multiParamName", new String[0]));
		// retItem matches input names exactly, so asking for "fileNames" when only
		// "multiParamName" was supplied gives null.
		assertNull(gp.retItem(inputs, "fileNames"));
	}
}
