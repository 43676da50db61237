/*
 * Builds one action table for a library named RunningProcessQuery and serializes it to library.map
 * in the working directory. action creates the table, then defines three actions in turn. Each
 * action gets its platform IDs and per-platform implementation names, and the first and third also
 * get an argument and exceptions; the action is then added to the table. Only after all three are
 * added is the whole table written with ObjectOutputStream, and main simply runs action once.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

public class Write
{
	/**
	 * Set only by action; it stays null until action runs, and it is the object graph that ends up
	 * in library.map.
	 */
	OiilActionTable oiTable;
	public Write()
	{
	}	
	
	public void action()
	{
	// The same ten platform IDs appear in this Vector and in intplatGetProcess below, in the same
	// order; the Vector goes into the library ID, the array into the two actions that cover every
	// platform.
	Vector platforms = new Vector();

		platforms.addElement(new Integer(453));
		platforms.addElement(new Integer(912));
		platforms.addElement(new Integer(233));
		platforms.addElement(new Integer(2));
		platforms.addElement(new Integer(610));
		platforms.addElement(new Integer(87));
		platforms.addElement(new Integer(46));	
		platforms.addElement(new Integer(211));
		platforms.addElement(new Integer(110));	
		platforms.addElement(new Integer(197));

	int []intplatGetProcess = new int[10];
	
		intplatGetProcess[0] = 453;
		intplatGetProcess[1] = 912;
		intplatGetProcess[2] = 233;
		intplatGetProcess[3] = 2;
		intplatGetProcess[4] = 610;
		intplatGetProcess[5] = 87;
		intplatGetProcess[6] = 46;	
		intplatGetProcess[7] = 211;
		intplatGetProcess[8] = 110;	
		intplatGetProcess[9] = 197;

	OiiiVersion v = new OiiiVersion ("0.0");
	OiiiVersion libvers = new OiiiVersion ("1.5.2");	
	OiiiLibraryID libId = new OiiiLibraryID ("RunningProcessQuery", libvers, platforms, v);

	// open a new Action Table

		oiTable = new OiilActionTable (libId, true);
	
		// The installer version is the five-part form of libvers: 1.5.2 followed by .0.0.
		oiTable.setInstVer("1.5.2.0.0");

 		// define first action info
 		// create an ActionInfo and initialize it

 		OiilActionInfo actInf = oiTable.createNewActionInfo("getRunningProcess",	
 						java.lang.String.class,	"getRunningProcess_desc");
		// All ten IDs are declared here and each gets a name below: eight map to the Java method
		// name with no files or classes, while 912 and 233 get the native method name, two library
		// files and one class.
		actInf.setPlatforms(intplatGetProcess);

		//unix
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 453, null, null);
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 2, null, null);
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 610, null, null);
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 87, null, null);		
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 46, null, null);		
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 211, null, null);		
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 110, null, null);		
		oiTable.setPlatSpecificActionName(actInf, "getRunningProcess", 197, null, null);		
		
		//windows
		String[] fileName32bit = {"Win32RunProcesses.dll", "psapi.dll"};

	// passing method names for win

		int[] intplatsW32 = new int[2];
			intplatsW32[0] = 912;
			intplatsW32[1] = 233;	

		String[] clNames = new String[1];
       		clNames[0] = "ssgetRunningProcessClassW32";

		// ssgetRunningProcessW32 is a native static method of ssgetRunningProcessClassW32, which
		// loads its own library when that class is initialized.
		oiTable.setPlatSpecificActionName(actInf, "ssgetRunningProcessW32", 912, fileName32bit, clNames);
		oiTable.setPlatSpecificActionName(actInf, "ssgetRunningProcessW32", 233, fileName32bit, clNames);

     	// This name must match the key that getRunningProcess.performQuery reads with retItem,
     	// where the value is cast to String[].
     	oiTable.addArgument(actInf, "multiParamName", java.lang.String []
				.class, "multiParamName_name", "multiParamName_desc");

	// add exceptions
			oiTable.addException(actInf, "RuntimeException_name",
			"RuntimeException_desc","RuntimeException");
			// performQuery throws OiilQueryException with the names RuntimeException and
			// RunningProcessException, both of which are declared for this action.
			oiTable.addException(actInf, "RunningProcessException_name",
			"RunningProcessException_desc","RunningProcessException");
			oiTable.addException(actInf, "RunningServiceException_name",
			"RunningServiceException_desc","RunningServiceException");
			oiTable.addException(actInf, "NoServicesForProcessException_name",
			"NoServicesForProcessException_desc","NoServicesForProcessException");

	// add ActionInfo into the ActionTable 
	
		oiTable.addActionInfoToTable(actInf);

// 2nd action 
 		OiilActionInfo actInf0 = oiTable.createNewActionInfo("loadPsapi", 
 						java.lang.String.class,	"loadPsapi_desc");

	// passing method names for win

		String[] clNames0 = new String[1];
       		clNames0[0] = "ssloadPsapiClassW32";
		String[] filNames0 = new String[1];
		filNames0[0] = "psapi.dll";

       	// loadPsapi is declared only for 912 and 233, so it has no entry for the other eight IDs.
       	actInf0.setPlatforms(intplatsW32);

		oiTable.setPlatSpecificActionName(actInf0, "ssloadPsapiW32", 912, filNames0, clNames0);
		oiTable.setPlatSpecificActionName(actInf0, "ssloadPsapiW32", 233, filNames0, clNames0);


		oiTable.addActionInfoToTable(actInf0);

// 3rd
             OiilActionInfo actInf1 = oiTable.createNewActionInfo("runningProcessExists",
             java.lang.Boolean.class,        "getRunningProcess_desc");
	
		// runningProcessExists returns Boolean and covers the same ten IDs as the first action,
		// reusing its native file list and class for 912 and 233.
		actInf1.setPlatforms(intplatGetProcess);

		//unix

		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 453, null, null);
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 2, null, null);
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 610, null, null);
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 87, null, null);		
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 46, null, null);		
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 211, null, null);		
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 110, null, null);		
		oiTable.setPlatSpecificActionName(actInf1, "runningProcessExists", 197, null, null);	

 // passing method names for win 32 & 64

		oiTable.setPlatSpecificActionName(actInf1, "ssrunningProcessExistsW32", 912, fileName32bit, clNames);
		oiTable.setPlatSpecificActionName(actInf1, "ssrunningProcessExistsW32", 233, fileName32bit, clNames);


     	// Unlike the first action, the argument key here is fileNames, although the type is again
     	// String[].
     	oiTable.addArgument(actInf1, "fileNames", java.lang.String []
				.class, "fileNames_name", "fileNames_desc");

	// add exceptions
			oiTable.addException(actInf1, "RunningServiceException_name",
			"RunningServiceException_desc","RunningServiceException");
			oiTable.addException(actInf1, "NoServicesForProcessException_name",
			"NoServicesForProcessException_desc","NoServicesForProcessException");

	// add ActionInfo into the ActionTable

		oiTable.addActionInfoToTable(actInf1);

 		// The table is written only after all three actions are added. An IOException is printed
 		// and not rethrown, so main still returns normally; the file is closed either way.
 		try 
 		(
 			// write the ActionTable to library.map
 		FileOutputStream fo = new FileOutputStream("library.map");
 		ObjectOutputStream so = new ObjectOutputStream(fo);
 		)
 		{
 		// writeObject serializes the table and everything it references; any part that is not
 		// serializable raises NotSerializableException, which is an IOException and lands in the
 		// catch below.
 		so.writeObject(oiTable);
		so.flush();
 		}
 		catch (IOException io) 
 		{
  			System.out.println("IO EXCEPTION");
     		io.printStackTrace();
  		}
	}// end action

	/**
	 * args is ignored, and the output file name is fixed.
	 */
	public static void main (String args[])
	{
		Write t = new Write();
		t.action();
	}
}
