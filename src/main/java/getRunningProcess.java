/*
 * Reports which processes hold any of the given files open. performQuery takes a String[] of paths
 * under the key multiParamName, runs fuser on the paths that exist to collect PIDs, then runs ps
 * to list PID and command lines and matches the two. When holders are found, it throws
 * RunningProcessException, whose message ends with their sorted unique names. An empty string is
 * returned when there are no paths, no PIDs or no matching ps line. The static command fields are
 * shared by all instances and are reassigned during a query on some platform IDs.
 */
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getRunningProcess implements OiilQuery {

	// 'ps' command for UNIX and LINUX
	public static String command = "/bin/ps -ef -o pid -o comm";
	/**
	 * Reassigned on each query for IDs 46, 211 and 110; because it is static, the new value stays
	 * for every later call in the process.
	 */
	public static String fusercmd = "/usr/sbin/fuser";
	public static String suseFile = "/etc/SuSE-release";
	public static String redhatFile = "/etc/redhat-release";
	/**
	 * Copied into command at the ps step for IDs 46, 211 and 110, after which command keeps this
	 * value for all later queries.
	 */
	public static String linuxCommand = "ps -eo pid,comm";

	public Object performQuery(Vector inputs) throws OiilQueryException {
		OiixPlatform oiixplat = new OiixPlatform();
		int platID = oiixplat.getCurrentPlatform();
		Vector allProcesses = new Vector();
		String retVal = "";
		int i = 0, j = 0;
		String st;
		String prostr = null;
		String tempStore = null;
		Process fusr = null;
		String[] files = (String[]) retItem(inputs, "multiParamName");
                Vector fuserCommandLine = new Vector();
                // An empty array returns the empty string before any command is run.
                if(files.length < 1){
                  return retVal;
                }
			
		// For 46, 211 and 110 the fuser path depends on which release file exists. Only RedHat's
		// gives /sbin/fuser.
		if(platID == 46 || platID == 211 || platID == 110) {
			// SuSE is checked first, so a system with both release files still gets /bin/fuser.
			if(new File(suseFile).exists())
				fusercmd = "/bin/fuser";
			else if(new File(redhatFile).exists())
				fusercmd = "/sbin/fuser";		
			else								
				fusercmd = "/bin/fuser";			
		}
		
		fuserCommandLine.addElement(fusercmd);
		if(platID == 610)
			fuserCommandLine.addAll(Arrays.asList("-f", "-x"));

		for(int f=0; f<files.length; f++){
		    File ft = new File(files[f]);
		    if(ft.exists()== true){
		       fuserCommandLine.addElement(files[f]);
		    }
		}

		// Each file is one argument. fuser's standard error is discarded and its standard output
		// is read to the end before it is waited for, so neither pipe can fill and block it.
		byte[] fusrOut = null;
		try {
			fusr = new ProcessBuilder(fuserCommandLine).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			fusr.getOutputStream().close();
			try (InputStream fusrIn = fusr.getInputStream()) {
				fusrOut = fusrIn.readAllBytes();
			}
		} catch (IOException ioex) {
			String Name = "RuntimeException";
			String Desc = OiQueryFileRes.getString(Name + "_desc");
			throw new OiilQueryException(Name, Desc);
		}
		InputStreamReader fusrIs = new InputStreamReader(new ByteArrayInputStream(fusrOut));
		BufferedReader fusrBr = new BufferedReader(fusrIs);
		try {
		fusr.waitFor();
		} catch (InterruptedException itse) {
			String Name = "RuntimeException";
			String Desc = OiQueryFileRes.getString(Name + "_desc");
			throw new OiilQueryException(Name, Desc);
		}
		try{
		  String [] runningPid = null;
		  if(platID == 46 || platID == 211 || platID == 110) {
			Vector store = new Vector();
			StringTokenizer pidstrtok = null;
			while ((st=fusrBr.readLine())!=null) {
				pidstrtok = new StringTokenizer(st, " ");
				// fuser writes only PIDs to standard output; names and access letters go to
				// standard error.
				while(pidstrtok.hasMoreTokens()){
					tempStore = pidstrtok.nextToken().trim();
					store.addElement(tempStore);
				}
			}					
			runningPid = new String[store.size()];
				for(int k=0; k<runningPid.length; k++){
		  			runningPid[k] = (String)store.elementAt(k);
				}
		} else {
			// Other platforms read only the first output line; 87 splits on tabs and the rest on
			// spaces, so " 1234 5678" gives 1234 and 5678.
			st = fusrBr.readLine();
			if(st==null) return retVal;
			StringTokenizer pidstrtok = null;
			if(platID == 87)
				pidstrtok = new StringTokenizer(st, "\t");
			else
				pidstrtok = new StringTokenizer(st, " ");
		   runningPid = new String[pidstrtok.countTokens()];
		   {
	 		while(pidstrtok.hasMoreTokens()){
		  		runningPid[i] = (pidstrtok.nextToken()).trim();
		  		i++;
	 		}
		   }
		}
		if(runningPid.length <= 0) return retVal;

		// Sorting compares strings, not numbers, so "100" comes before "99"; only the set of PIDs
		// matters for the lookup below.
		Vector sortedRunningPid = (Vector)sortUnique(runningPid);
					
		int sortlistsize = sortedRunningPid.size();

		RunLocalUnixCommand lp = null;
			if(platID == 2 
				|| platID == 197) {
				String[] envp = {"UNIX95=1"};	
				lp = new RunLocalUnixCommand(command, envp);
			} else {
				if(platID == 46 || platID == 211 || platID == 110){
				  command = linuxCommand;
				}
				String[] envp = {};
				lp = new RunLocalUnixCommand(command, envp);
			}
			String[] lines = lp.outStore;

			for(int lineIdx = 0; lineIdx < lines.length; lineIdx++){
				allProcesses.addElement(lines[lineIdx]);
			}
			
			String[] runProcesses = new String[sortlistsize];
			int found = 0;
			String expstr = "";
 			for(j=0; j<sortlistsize; j++){
	  		int procIndex = 0;
		  	// Each trimmed ps line is checked for the PID followed by a space, and the first match
		  	// wins, so PID 12 matches "12 sh" but not "123 sh".
		  	while (procIndex < allProcesses.size()) {
			  	prostr = (String)allProcesses.elementAt(procIndex);
				prostr = prostr.trim();
				// The ps line that starts with the PID decides the name. Elsewhere everything
				// before the first space is cut off, e.g. "1234 oracle" gives "oracle".
				if(prostr.startsWith((String)sortedRunningPid.elementAt(j) + " ")){
					if(platID != 2 && platID != 197){
	    					runProcesses[found++] = prostr.substring(prostr.indexOf(" ")).trim();
					} else {
						// For 2 and 197 the whole trimmed line, PID included, is kept.
						runProcesses[found++] = prostr.trim();
					}
					break;
	  			} 
				procIndex++;
			}
	 	}
			// A holder that exited before ps ran has no line; when none is left, none holds the files.
			if(found == 0) return retVal;
			// Only the filled slots are passed, because a null slot would make compareTo in
			// sortUnique throw.
			Vector sortRunProcesses = (Vector)sortUnique(Arrays.copyOf(runProcesses, found));

 			for(j=0; j<sortRunProcesses.size(); j++){
  				// Each name is prefixed with a space, so java and oracle give " java oracle".
  				expstr = expstr + " " + (String)sortRunProcesses.elementAt(j);
 			}
	  		String Name = "RunningProcessException";
  			String Desc = OiQueryFileRes.getString(Name + "_desc");
	  		// Holders are reported only through this exception, never through the return value.
	  		throw new OiilQueryException(Name, Desc +"\n"+ expstr);
		}
                catch(IOException ioe){
                          String Name = "RuntimeException";
			String Desc = OiQueryFileRes.getString(Name + "_desc");
			throw new OiilQueryException(Name, Desc);
                }

	}

	/**
	 * Returns the object of the element at the position OiixVectorOps.vectIndexOf reports for
	 * param, or null when it reports -1.
	 */
	public Object retItem(Vector inputs, String param){
		int intIndex = OiixVectorOps.vectIndexOf(inputs, param);
		if(intIndex == -1) return null;
		OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(intIndex);
		return aie.getObject();
	}

	/**
	 * Sorts the caller's array in place with an exchange sort, then keeps each element that
	 * differs from its successor, plus the last one; for example, {"5","12","5"} gives ["12","5"].
	 * It needs at least one element because it always reads sortarr[length-1], and both callers
	 * check for that first.
	 */
	public Object sortUnique(String[] sortarr){
		Vector sorted = new Vector();
		String temp;
		for(int i=0; i<sortarr.length-1; i++){
			for(int j=i+1; j<sortarr.length; j++){
	  			if((sortarr[i].compareTo(sortarr[j])) > 0){
	   				temp = sortarr[i];
	   				sortarr[i] = sortarr[j];
	   				sortarr[j] = temp;
	  			}
	 		}
		}
		for(int i=0; i<sortarr.length-1; i++){
			if(sortarr[i].equals(sortarr[i+1]) == false){
	  			sorted.addElement(sortarr[i]);
			}
		}
		sorted.addElement(sortarr[sortarr.length-1]);
 		return sorted;
	}

	/**
	 * Passes the command-line arguments as the file paths and prints the exception message; an
	 * empty-string result prints nothing.
	 */
	public static void main(String[] args){
  		getRunningProcess gp = new getRunningProcess();
		Vector inputs = new Vector();
		inputs.addElement( new OiilActionInputElement("multiParamName", args));
 		try{
			gp.performQuery(inputs);
 		} catch(OiilQueryException q) {
           		System.out.println(q.getMessage());
 		}
	}
}
