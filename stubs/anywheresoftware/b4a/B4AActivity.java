// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a;

/** An activity module: it shows the menu items its code adds. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
