/*
 * A screenless activity that sends a VIEW intent for the store page of the io.vov.vitamio package
 * and then closes itself. onCreate sets up processBA once per process, then builds the activity BA
 * straight away and raises activity_create, which starts the intent and calls Finish. Unlike
 * screens that lay out views, no globals event is raised here.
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
 * Opens the Vitamio plugin's store page and finishes.
 */
public class installplugin extends Activity implements B4AActivity{
	public static installplugin mostCurrent;
	/**
	 * True until the first activity_create of this process; it gates creation of processBA and
	 * becomes the firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public Common __c = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.wetv", "installplugin");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// No views are shown, so activity_create runs at once instead of after the first layout.
		activityBA = new BA(this, layout, processBA, "com.ixdatia.wetv", "installplugin");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Delegates to main, which runs every module's process globals at most once per process.
		initializeProcessGlobals();
		Common.Log("** Activity (installplugin) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// This activity adds no menu items.
	}
	public static Class<?> getObject() {
		return installplugin.class;
	}
	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * If starting the intent throws, the exception is stored on processBA and is not rethrown. Finish
 * still runs afterwards, so this screen never stays open either way.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Without a store app StartActivity throws; the exception is kept with setLastException, as
// channel's _more_click does.
_i.Initialize("android.intent.action.VIEW","market://details?id=io.vov.vitamio");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
mostCurrent._activity.Finish();
return "";
}
}
