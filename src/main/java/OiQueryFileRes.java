/**
 * The plain descriptions behind the "_name" and "_desc" keys that the action table and the
 * queries name.
 */
public class OiQueryFileRes
{
	/**
	 * Each row is {key, text}. Lookups match keys exactly and case-sensitively, so if a key
	 * appeared twice only its first row's text would ever be returned.
	 */
	private static final String[][] contents = {
		{"getRunningProcess_desc", "Reports the processes that hold any of the given files open."},
		{"loadPsapi_desc", "Loads psapi.dll for the Windows queries."},
		{"multiParamName_name", "Files"},
		{"multiParamName_desc", "The files to look for running processes on."},
		{"fileNames_name", "Files"},
		{"fileNames_desc", "The files to look for running processes on."},
		{"RuntimeException_name", "RuntimeException"},
		{"RuntimeException_desc", "The running processes could not be queried."},
		{"RunningProcessException_name", "RunningProcessException"},
		{"RunningProcessException_desc", "The following processes hold the given files open:"},
		{"RunningServiceException_name", "RunningServiceException"},
		{"RunningServiceException_desc", "Services hold the given files open."},
		{"NoServicesForProcessException_name", "NoServicesForProcessException"},
		{"NoServicesForProcessException_desc", "No services were found for the process."},
	};

	/**
	 * Returns the text for key, or null when there is none.
	 */
	public static String getString(String key){
		// A linear scan in table order that stops at the first row whose key matches.
		for(int i=0; i<contents.length; i++){
			// The equals call is made on the stored key, which is never null, so a null key
			// matches no row and yields null rather than throwing.
			if(contents[i][0].equals(key)) return contents[i][1];
		}
		// Reached for any key without a row, for example "loadPsapi_name".
		return null;
	}
}
