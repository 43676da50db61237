/*
 * Binds a native static method that returns a String and may throw OiilNativeException.
 */
import oracle.sysman.oii.oiil.OiilNativeException;

/**
 * Declares the native method that loadPsapi names for 912 and 233. The native library that holds
 * it is not part of this project.
 */
public class ssloadPsapiClassW32
{
        public native static String ssloadPsapiW32()
                throws OiilNativeException;
}
