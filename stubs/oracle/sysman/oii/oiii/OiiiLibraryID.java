package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: the library's
 * name, version and platform IDs, kept as given.
 */
public class OiiiLibraryID implements Serializable
{
	private String name;
	private OiiiVersion version;
	private Vector platforms;
	private OiiiVersion minVersion;

	public OiiiLibraryID(String name, OiiiVersion version, Vector platforms, OiiiVersion minVersion)
	{
		this.name = name;
		this.version = version;
		this.platforms = platforms;
		this.minVersion = minVersion;
	}
}
