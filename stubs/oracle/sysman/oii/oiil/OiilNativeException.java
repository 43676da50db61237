package oracle.sysman.oii.oiil;

/**
 * Stand-in for the host installer's class of this name, which no registry serves: what a native
 * method of a library may throw.
 */
public class OiilNativeException extends Exception
{
}
