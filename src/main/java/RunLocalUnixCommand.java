/*
 * Runs an external command through Runtime.exec and reads its standard output to the end. Once the
 * process has exited, each output line becomes one element of the public outStore array.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.Vector;

/**
 * Runs a command with the given environment and keeps each line it prints in outStore.
 */
public class RunLocalUnixCommand {

	public String[] outStore;

	/**
	 * The output is read to the end before the process is waited for. Interruption becomes an
	 * InterruptedIOException.
	 */
	public RunLocalUnixCommand(String command, String[] envp) throws IOException {
		// exec(String, String[]) splits the command on whitespace, so no single argument can
		// contain a space; a null envp inherits this JVM's environment.
		Process p = Runtime.getRuntime().exec(command, envp);
		BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
		Vector lines = new Vector();
		String st;
		while ((st=br.readLine())!=null) {
			lines.addElement(st);
		}
		br.close();
		try {
			p.waitFor();
		} catch (InterruptedException itse) {
			throw new InterruptedIOException();
		}
		// outStore stays null until this point, and a command that prints nothing leaves it as a
		// zero-length array.
		outStore = new String[lines.size()];
		lines.copyInto(outStore);
	}
}
