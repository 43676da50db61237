/*
 * Loads a native library when the class is initialized and declares the two native methods that
 * the action table names for IDs 912 and 233; ID 233 loads Win64RunProcesses.dll instead.
 */
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class ssgetRunningProcessClassW32 
{
    static
    {
    	String dllName = "Win32RunProcesses.dll";
    	
        if(OiixPlatform.getCurrentPlatform() == 233 )
        { 
        	dllName ="Win64RunProcesses.dll";
        }
        
        // The directory property is joined to the name without a separator.
        String fullPathdllName = System.getProperty("oracle.installer.NatLibDir") + dllName;
        
        System.out.println("Dll to load is "+fullPathdllName);
    	
    	System.load(fullPathdllName);
    	
    	System.out.println( dllName + " loaded successfully" );
    }
    
        public native static String[] ssgetRunningProcessW32( String[] fileNames, String javaName )
                throws OiilNativeException; 

        public native static boolean ssrunningProcessExistsW32( String[] fileNames, String javaName )
                throws OiilNativeException; 
        
}
