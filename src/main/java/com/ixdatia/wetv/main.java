/*
 * Entry activity of the wetv app. On create it makes sure every module's process globals exist,
 * then raises activity_create. That event starts the channel activity and finishes this one, so
 * only the channel list remains. initializeProcessGlobals is the one place those globals are set
 * up; the other modules call into it, and a static flag keeps it to a single run per process.
 */
package com.ixdatia.wetv;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher. It sets up the process globals of every module once per process, then opens the
 * channel list and finishes.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so the module subs run once per process, however many
	 * modules call it.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public Common __c = null;
	public channel _channel = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.wetv", "main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// main shows no views, so activity_create runs at once instead of after the first layout.
		activityBA = new BA(this, layout, processBA, "com.ixdatia.wetv", "main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// main adds no menu items.
	}
	public static Class<?> getObject() {
		return main.class;
	}
	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so a nested call made while the subs run returns at
		// once instead of running them again.
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				// Runs each module's process globals in this fixed order.
				main._process_globals();
				channel._process_globals();
				player._process_globals();
				installplugin._process_globals();
				help._process_globals();
				bootreceiver._process_globals();
			} catch (Exception e) {
				// Any failure is rethrown unchecked. Because the flag is already set, later calls
				// will not retry the subs that were skipped.
				throw new RuntimeException(e);
			}
		}
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Starts the channel activity, then finishes, so Back from the list does not return to this empty
// screen.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._channel.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
