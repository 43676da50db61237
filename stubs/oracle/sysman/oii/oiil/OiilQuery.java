package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
 * Stand-in for the host installer's interface of this name, which no registry serves: what the
 * host calls on a query class, with a Vector of OiilActionInputElement.
 */
public interface OiilQuery
{
	Object performQuery(Vector inputs) throws OiilQueryException;
}
