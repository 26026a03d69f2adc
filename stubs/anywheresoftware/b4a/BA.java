// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/**
 * Holds the context of a module (process, activity, service or class instance) and raises its
 * events: an event name, lower-cased, finds the sub "_name" of the module.
 */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;

	public final Context context;
	public final Activity activity;
	public Service service;
	public final BALayout vg;
	public final String packageName;
	public final String className;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	/** The class instance whose subs are raised, or null for a module's static subs. */
	private final Object eventsTarget;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused = true;
		Object sender;
		Exception lastException;
	}

	/** A process BA (processBA null) or an activity BA that shares its process BA's subs. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.packageName = packageName;
		this.className = className;
		this.eventsTarget = null;
		if (context != null)
			applicationContext = context.getApplicationContext();
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** The BA of a class instance created by a module. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.packageName = parent.packageName;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.sharedProcessBA = parent.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> cls) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Runs the sub named by the event and returns its result, or null when the module has no such
	 * sub or is paused and the event is not allowed during a pause. An error thrown by the sub is
	 * reported on screen and in the log.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			Common.Log("ignoring event: " + event);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof Error)
				throw (Error) cause;
			reportError(event, (Exception) cause);
			return null;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private void reportError(String event, Exception e) {
		setLastException(e);
		String sub = className + "_" + event;
		android.util.Log.e("B4A", "Error occurred in sub " + sub, e);
		BA shown = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		if (shown != null && shown.activity != null && !shown.activity.isFinishing())
			Common.Msgbox("An error has occurred in sub: " + sub + "\n" + e, "Error", shown);
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	/**
	 * B4A's BA hands the result on to the callback registered by the call that started the
	 * activity, but this stub only logs the codes and ignores the data.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No module here starts an activity for a result, so there is no callback to run.
		Common.Log("activity result " + requestCode + ": " + resultCode);
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
		Common.Log(String.valueOf(e));
	}

	/** The sender of the event being raised, as Common.Sender returns it. */
	public Object getSender() {
		return sharedProcessBA.sender;
	}

	/** An activity context for views; a process BA borrows its current activity's. */
	public Context viewContext() {
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return activity == null && a != null ? a.context : context;
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		return String.valueOf(o).charAt(0);
	}

	/** The index of the first value equal to o (numbers by value), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (o != null && o.equals(values[i])) {
				return i;
			}
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
