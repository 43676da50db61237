package oracle.sysman.oii.oiix;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: the platform
 * ID of the machine it runs on, from os.name. Linux gives 46, Windows 912, or 233 on a 64-bit
 * os.arch; any other system -1.
 */
public class OiixPlatform
{
	public static int getCurrentPlatform()
	{
		String os = System.getProperty("os.name");
		if (os.startsWith("Linux"))
			return 46;
		if (os.startsWith("Windows"))
			return System.getProperty("os.arch").indexOf("64") != -1 ? 233 : 912;
		return -1;
	}
}
