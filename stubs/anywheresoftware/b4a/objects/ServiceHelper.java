// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects;

import android.app.Service;

/** The helper each service module keeps; these services run in the background only. */
public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}
}
