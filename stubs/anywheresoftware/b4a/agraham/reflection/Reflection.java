// Stand-in for the Reflection add-on library of B4A, written from the calls the modules make.
package anywheresoftware.b4a.agraham.reflection;

/** Calls a method of Target by name. */
public class Reflection {
	public Object Target;

	/** Calls Target's method with one boolean argument, given as text with its type's name. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// The type argument is ignored and arg is always parsed as a boolean here, unlike the
		// Reflection library, which converts arg by that type name.
		return Target.getClass().getMethod(method, boolean.class).invoke(Target, Boolean.parseBoolean(arg));
	}
}
