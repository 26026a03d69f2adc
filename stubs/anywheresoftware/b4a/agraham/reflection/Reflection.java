// Stand-in for the Reflection add-on library of B4A, written from the calls the modules make.
package anywheresoftware.b4a.agraham.reflection;

/** Calls a method of Target by name. */
public class Reflection {
	public Object Target;

	/** Calls Target's method with one argument, given as text with its type's name. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> cls;
		Object value;
		if (type.equals("java.lang.boolean")) {
			cls = boolean.class;
			value = Boolean.parseBoolean(arg);
		} else {
			cls = Class.forName(type);
			value = arg;
		}
		return Target.getClass().getMethod(method, cls).invoke(Target, value);
	}
}
