// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Any view, wrapped to use the common view members. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
