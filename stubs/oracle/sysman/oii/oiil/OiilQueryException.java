package oracle.sysman.oii.oiil;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: a query's
 * failure, with a name and a description that getMessage() gives.
 */
public class OiilQueryException extends Exception
{
	private String name;

	public OiilQueryException(String name, String description)
	{
		super(description);
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
