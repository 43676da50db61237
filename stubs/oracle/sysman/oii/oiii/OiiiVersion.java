package oracle.sysman.oii.oiii;

import java.io.Serializable;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: a version
 * string, kept as given.
 */
public class OiiiVersion implements Serializable
{
	private String version;

	public OiiiVersion(String version)
	{
		this.version = version;
	}
}
