// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a;

/** A class module: its instance raises its own subs through its BA. */
public abstract class B4AClass {
	protected BA ba;
}
