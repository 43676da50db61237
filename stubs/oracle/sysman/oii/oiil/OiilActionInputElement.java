package oracle.sysman.oii.oiil;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: one named
 * input that the host hands a query.
 */
public class OiilActionInputElement
{
	private String name;
	private Object object;

	public OiilActionInputElement(String name, Object object)
	{
		this.name = name;
		this.object = object;
	}

	public String getName()
	{
		return name;
	}

	public Object getObject()
	{
		return object;
	}
}
