/*
 * Shows a scrollable list of channels read from a pipe-separated CSV asset, filters it by the type
 * picked with the tab buttons, and starts the player activity for the row the user taps. The
 * Activity methods follow the B4A lifecycle. onCreate builds an empty layout, WaitForLayout waits
 * until it has been measured, and afterFirstLayout then raises activity_create and activity_resume
 * by name through processBA, which runs the underscore-prefixed static subs below. Those subs
 * reach the current instance's views through the static mostCurrent. The CSV rows, the selected
 * row and the saved volume live in static fields that outlast any single instance. A tap checks
 * connectivity first, then either records the row's caption and link or offers to open Wi-Fi
 * settings.
 */
package com.ixdatia.xemtv;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class channel extends Activity implements B4AActivity{
	/**
	 * Points at the instance that is currently created or resumed; onPause sets it to null. The
	 * static subs read every view through it, so they must only run while an instance is current.
	 */
	public static channel mostCurrent;
	/**
	 * True once the first measured layout has been seen; onCreate resets it so each new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it selects whether
	 * onCreate builds processBA or finishes a previous instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built on the first creation; every later instance reuses it to
	 * raise subs by name.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher tied to this activity's layout; it stays null until afterFirstLayout
	 * runs, and onResume uses that to tell a first resume from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a new onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists: null means not looked up yet, so the lookup
     * happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// First creation in this process builds the process-level BA on the application
			// context and loads the handler subs from this class, so later raiseEvent calls can
			// find them by name.
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.xemtv", "channel");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// On later creations, an older instance remembered by onPause is finished, so at most
			// one list screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (channel).");
				p.finish();
			}
		}
        // requestFeature has to be called before setContentView further down, or Android throws;
        // the order of these window calls matters.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clears the shared activity reference until this instance's activityBA exists, so no
        // event is routed to a half-built activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet, so creation is deferred and polled in 5 ms steps by
		// WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	// Polls until the layout has been measured, then runs the activity creation.
	private static class WaitForLayout implements Runnable {
		/**
		 * The first check drops stray runs that happen after the layout was already handled. A
		 * width of 0 means the layout has not been measured yet, so the runnable posts itself
		 * again in 5 ms. Once the width is known, the measured width and height are copied into
		 * the layout params, which freezes the size that percentage-based positions are computed
		 * from.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and the activity wrapper, then runs process globals and Globals
	 * before activity_create, because _activity_create uses the view wrappers that _globals
	 * allocates. ViewWrapper.lastId is reset so this instance's views get their ids from zero.
	 * activity_create receives isFirst before it is cleared, so only the very first creation sees
	 * true.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.ixdatia.xemtv", "channel");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (channel) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one must not raise
		// activity_resume.
		if (mostCurrent == null || mostCurrent != this)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (channel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
/**
 * The list is created lazily, so an activity that never adds items keeps menuItems null and shows
 * no options menu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Each item raises the lowercased event name plus "_click"; for example, an event name
            // "Refresh" would raise "refresh_click" with the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// The existence check runs once; after that onKeySubExist is never null.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result from activity_keypress consumes the key. False passes the key to
		// the default handling; for example, _activity_keypress returns false for every key except
		// Back.
		if (res == null || res == true)
			return true;
	}	
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	// Same caching and result rule as onKeyDown, applied to activity_keyup.
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
		else
			return super.onKeyUp(keyCode, event);
	}
		else
	return super.onKeyUp(keyCode, event);
}
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so activity_create was never raised
        // and there is nothing to pause.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing() is passed on as UserClosed: true when the activity is closing, false when
        // it is only going to the background.
        Common.Log("** Activity (channel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending ResumeMessage for this instance do nothing.
        mostCurrent = null;
        // Only an instance that stays alive in the background is remembered, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs finishing, so the weak reference is dropped.
        previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The first resume comes from afterFirstLayout; only later resumes are posted here, after
        // the current message finishes.
        if (activityBA != null) { //will be null during activity create (which waits for after layout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume later on the handler thread, holding the activity weakly so a queued
     * message does not keep it alive.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            // Skips the event when the activity paused or was replaced between posting and
            // running.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (channel) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from here are handed to processBA, which routes them to
		// whoever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the sub named "globals", which is _globals below, to allocate fresh view wrappers
		// for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Bridges a native menu click to the sub named by the menu item's event.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself so other modules can pass it where an activity is expected, as
     * StartActivity does.
     */
    public static Class<?> getObject() {
		return channel.class;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Link of the last tapped row, trimmed, set just before the player activity is started.
 */
public static String _link = "";
/**
 * Caption (column 0) of the last tapped row.
 */
public static String _channelcaption = "";
/**
 * Every row of list.csv, in file order; each element is a String[] of the pipe-separated columns.
 */
public static anywheresoftware.b4a.objects.collections.List _ls = null;
/**
 * Row most recently read from _ls; loadchannellist and lv_itemclick both overwrite it.
 */
public static String[] _content = null;
/**
 * Type value compared with column 3 of each row to pick which rows are listed.
 */
public static String _channeltype = "";
public static String[] _searchcontent = null;
/**
 * Index into _ls, not into the ListView, of the last tapped row.
 */
public static int _currentchannel = 0;
/**
 * Number of rows matching the current type, recounted by each loadchannellist.
 */
public static int _totalchannel = 0;
/**
 * Music-stream volume captured on resume and written back on pause.
 */
public static int _originalvolume = 0;
public static int _currentvolume = 0;
/**
 * Screen brightness setting captured on resume.
 */
public static int _originalbrightness = 0;
public static int _currentbrightness = 0;
public static boolean _changedbrightness = false;
/**
 * The fields from here on are per instance and are reallocated by _globals each time an instance
 * is created.
 */
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _channelname = null;
public anywheresoftware.b4a.objects.LabelWrapper _channeltext = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _header = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btglobe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btvn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btheart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsearch = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * Names of the listed channels, fed to the search box as autocomplete suggestions.
 */
public anywheresoftware.b4a.objects.collections.List _searchchannel = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _searchtext = null;
/**
 * Handle to another activity module; its getObject is what StartActivity receives.
 */
public main _main = null;
public player _player = null;
/**
 * Copies list.csv from assets to internal storage and builds the whole screen in code. There is a
 * 54dip top bar with a logo, three 45dip tab buttons centred on it, a search button at the right
 * and the ListView below. Buttons are added at 0,0 first and then moved, using their set widths.
 * For example, with an activity 1080 px wide at density 3, 45dip is 135 px, so btGlobe's left is
 * 540 - 67.5 = 472.5, truncated to 472. btHeart then starts at 472 + 135 + 15 = 622. The list rows
 * are 64dip high with an 80x60dip image, and both labels start at 80 + 10 = 90dip. The CSV is
 * loaded after the copy, and searchchannel is initialised before loadchannellist clears and
 * refills it. The search box is then hidden and disabled; its Enabled flag records whether it is
 * open. Two leftover data files are deleted at the end.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
 //BA.debugLine="Sub Activity_Create(FirstRun As Boolean)";
 //BA.debugLine="File.Copy(File.DirAssets,\"list.csv\",File.DirIntern";
mostCurrent.__c.File.Copy(mostCurrent.__c.File.getDirAssets(),"list.csv",mostCurrent.__c.File.getDirInternal(),"list.csv");
 //BA.debugLine="bar.Initialize(\"\")";
mostCurrent._bar.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="Activity.AddView(bar,0,0,100%x,54dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bar.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.DipToCurrent((int) (54)));
 //BA.debugLine="bar.Bitmap = LoadBitmap(File.DirAssets, \"bar.";
mostCurrent._bar.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"bar.png").getObject()));
 //BA.debugLine="bar.Gravity = Gravity.FILL";
mostCurrent._bar.setGravity(mostCurrent.__c.Gravity.FILL);
 //BA.debugLine="header.Initialize(\"\")";
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="Activity.AddView(header,5dip,5dip,58dip,40dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._header.getObject()),mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (5)),mostCurrent.__c.DipToCurrent((int) (58)),mostCurrent.__c.DipToCurrent((int) (40)));
 //BA.debugLine="header.Bitmap = LoadBitmap(File.DirAssets, \"h";
mostCurrent._header.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"header.png").getObject()));
 //BA.debugLine="header.Gravity = Gravity.FILL";
mostCurrent._header.setGravity(mostCurrent.__c.Gravity.FILL);
 //BA.debugLine="btGlobe.Initialize(\"btGlobe\")";
mostCurrent._btglobe.Initialize(mostCurrent.activityBA,"btGlobe");
 //BA.debugLine="Activity.AddView(btGlobe,0,0,45dip,45dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btglobe.getObject()),(int) (0),(int) (0),mostCurrent.__c.DipToCurrent((int) (45)),mostCurrent.__c.DipToCurrent((int) (45)));
 //BA.debugLine="btGlobe.Gravity = Gravity.FILL";
mostCurrent._btglobe.setGravity(mostCurrent.__c.Gravity.FILL);
 //BA.debugLine="btVN.Initialize(\"btVN\")";
mostCurrent._btvn.Initialize(mostCurrent.activityBA,"btVN");
 //BA.debugLine="Activity.AddView(btVN,0,0,45dip,45dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btvn.getObject()),(int) (0),(int) (0),mostCurrent.__c.DipToCurrent((int) (45)),mostCurrent.__c.DipToCurrent((int) (45)));
 //BA.debugLine="btVN.Gravity = Gravity.FILL";
mostCurrent._btvn.setGravity(mostCurrent.__c.Gravity.FILL);
 //BA.debugLine="btHeart.Initialize(\"btHeart\")";
mostCurrent._btheart.Initialize(mostCurrent.activityBA,"btHeart");
 //BA.debugLine="Activity.AddView(btHeart,0,0,45dip,45dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btheart.getObject()),(int) (0),(int) (0),mostCurrent.__c.DipToCurrent((int) (45)),mostCurrent.__c.DipToCurrent((int) (45)));
 //BA.debugLine="btHeart.Gravity = Gravity.FILL";
mostCurrent._btheart.setGravity(mostCurrent.__c.Gravity.FILL);
 //BA.debugLine="btSearch.Initialize(\"Search\")";
mostCurrent._btsearch.Initialize(mostCurrent.activityBA,"Search");
 //BA.debugLine="Activity.AddView(btSearch,0,0,45dip,45dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btsearch.getObject()),(int) (0),(int) (0),mostCurrent.__c.DipToCurrent((int) (45)),mostCurrent.__c.DipToCurrent((int) (45)));
 //BA.debugLine="btSearch.Gravity = Gravity.FILL";
mostCurrent._btsearch.setGravity(mostCurrent.__c.Gravity.FILL);
 //BA.debugLine="btGlobe.Top = bar.Top + 5dip";
mostCurrent._btglobe.setTop((int) (mostCurrent._bar.getTop()+mostCurrent.__c.DipToCurrent((int) (5))));
 //BA.debugLine="btGlobe.Left = Activity.Width/2 - btGlobe.Width/2";
mostCurrent._btglobe.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._btglobe.getWidth()/(double)2));
 //BA.debugLine="btHeart.Top = btGlobe.Top";
mostCurrent._btheart.setTop(mostCurrent._btglobe.getTop());
 //BA.debugLine="btHeart.Left = btGlobe.Left + btGlobe.Width + 5di";
mostCurrent._btheart.setLeft((int) (mostCurrent._btglobe.getLeft()+mostCurrent._btglobe.getWidth()+mostCurrent.__c.DipToCurrent((int) (5))));
 //BA.debugLine="btVN.Top = btGlobe.Top";
mostCurrent._btvn.setTop(mostCurrent._btglobe.getTop());
 //BA.debugLine="btVN.Left = btGlobe.Left - btVN.Width - 5dip";
mostCurrent._btvn.setLeft((int) (mostCurrent._btglobe.getLeft()-mostCurrent._btvn.getWidth()-mostCurrent.__c.DipToCurrent((int) (5))));
 //BA.debugLine="btSearch.Top = btGlobe.Top - 1dip";
mostCurrent._btsearch.setTop((int) (mostCurrent._btglobe.getTop()-mostCurrent.__c.DipToCurrent((int) (1))));
 //BA.debugLine="btSearch.Left = Activity.Width - btSearch.Width - ";
mostCurrent._btsearch.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._btsearch.getWidth()-mostCurrent.__c.DipToCurrent((int) (7))));
 //BA.debugLine="btSearch.SetBackgroundImage(LoadBitmap(File.D";
mostCurrent._btsearch.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"search.png").getObject()));
 //BA.debugLine="lv.Initialize(\"lv\")";
mostCurrent._lv.Initialize(mostCurrent.activityBA,"lv");
 //BA.debugLine="Activity.AddView(lv,0,0,100%x,100%y)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="lv.Top = bar.Height + 2dip";
mostCurrent._lv.setTop((int) (mostCurrent._bar.getHeight()+mostCurrent.__c.DipToCurrent((int) (2))));
 //BA.debugLine="lv.Height = Activity.Height - bar.Height";
mostCurrent._lv.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._bar.getHeight()));
 //BA.debugLine="Dim g As GradientDrawable";
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
 //BA.debugLine="g.Initialize(\"TOP_BOTTOM\", Array As Int(Colors.RGB";
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent.__c.Colors.RGB((int) (51),(int) (152),(int) (204)),mostCurrent.__c.Colors.RGB((int) (33),(int) (107),(int) (145)),mostCurrent.__c.Colors.RGB((int) (20),(int) (60),(int) (80))});
 //BA.debugLine="lv.TwoLinesAndBitmap.Background = g";
mostCurrent._lv.getTwoLinesAndBitmap().Background = (android.graphics.drawable.Drawable)(_g.getObject());
 //BA.debugLine="lv.ScrollingBackgroundColor = Colors.Transparent";
mostCurrent._lv.setScrollingBackgroundColor(mostCurrent.__c.Colors.Transparent);
 //BA.debugLine="lv.FastScrollEnabled = True";
mostCurrent._lv.setFastScrollEnabled(mostCurrent.__c.True);
 //BA.debugLine="lv.TwoLinesAndBitmap.ItemHeight = 64dip";
mostCurrent._lv.getTwoLinesAndBitmap().setItemHeight(mostCurrent.__c.DipToCurrent((int) (64)));
 //BA.debugLine="lv.TwoLinesAndBitmap.ImageView.Top = 2dip";
mostCurrent._lv.getTwoLinesAndBitmap().ImageView.setTop(mostCurrent.__c.DipToCurrent((int) (2)));
 //BA.debugLine="lv.TwoLinesAndBitmap.ImageView.Left = 0";
mostCurrent._lv.getTwoLinesAndBitmap().ImageView.setLeft((int) (0));
 //BA.debugLine="lv.TwoLinesAndBitmap.ImageView.Width = 80dip";
mostCurrent._lv.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent.__c.DipToCurrent((int) (80)));
 //BA.debugLine="lv.TwoLinesAndBitmap.ImageView.Height = 60dip";
mostCurrent._lv.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent.__c.DipToCurrent((int) (60)));
 //BA.debugLine="channelname = lv.TwoLinesAndBitmap.Label";
mostCurrent._channelname = mostCurrent._lv.getTwoLinesAndBitmap().Label;
 //BA.debugLine="channeltext = lv.TwoLinesAndBitmap.SecondLabel";
mostCurrent._channeltext = mostCurrent._lv.getTwoLinesAndBitmap().SecondLabel;
 //BA.debugLine="channelname.Gravity=Gravity.CENTER_VERTICAL";
mostCurrent._channelname.setGravity(mostCurrent.__c.Gravity.CENTER_VERTICAL);
 //BA.debugLine="channeltext.Gravity=Gravity.CENTER_VERTICAL";
mostCurrent._channeltext.setGravity(mostCurrent.__c.Gravity.CENTER_VERTICAL);
 //BA.debugLine="channelname.Typeface = Typeface.DEFAULT_BOLD";
mostCurrent._channelname.setTypeface(mostCurrent.__c.Typeface.DEFAULT_BOLD);
 //BA.debugLine="channelname.TextSize = 16";
mostCurrent._channelname.setTextSize((float) (16));
 //BA.debugLine="channeltext.TextSize = 14";
mostCurrent._channeltext.setTextSize((float) (14));
 //BA.debugLine="channelname.Typeface = Typeface.DEFAULT_BOLD";
mostCurrent._channelname.setTypeface(mostCurrent.__c.Typeface.DEFAULT_BOLD);
 //BA.debugLine="channeltext.TextColor = Colors.White";
mostCurrent._channeltext.setTextColor(mostCurrent.__c.Colors.White);
 //BA.debugLine="channelname.Left = lv.TwoLinesAndBitmap.ImageView.";
mostCurrent._channelname.setLeft((int) (mostCurrent._lv.getTwoLinesAndBitmap().ImageView.getWidth()+mostCurrent.__c.DipToCurrent((int) (10))));
 //BA.debugLine="channeltext.Left = lv.TwoLinesAndBitmap.ImageView.";
mostCurrent._channeltext.setLeft((int) (mostCurrent._lv.getTwoLinesAndBitmap().ImageView.getWidth()+mostCurrent.__c.DipToCurrent((int) (10))));
 //BA.debugLine="ls = su.LoadCSV(File.DirInternal,\"list.csv\",\"|\")";
_ls = mostCurrent._su.LoadCSV(mostCurrent.__c.File.getDirInternal(),"list.csv",BA.ObjectToChar("|"));
 //BA.debugLine="channeltype = \"VN\"";
_channeltype = "VN";
 //BA.debugLine="Select channeltype";
switch (BA.switchObjectToInt(_channeltype,"VN","QT")) {
// channeltype was just set to "VN", so switchObjectToInt returns 0 and this branch runs on every
// create. It lights the VN tab and dims the other two.
case 0: {
 //BA.debugLine="on(btVN,\"vn\")";
_on((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject()))),"vn");
 //BA.debugLine="off(btGlobe,\"globe\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject()))),"globe");
 //BA.debugLine="off(btHeart,\"heart\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject()))),"heart");
 break; }
// Reached only if channeltype were "QT"; lights the globe tab. A value matching neither gives -1,
// and no branch runs.
case 1: {
 //BA.debugLine="on(btGlobe,\"globe\")";
_on((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject()))),"globe");
 //BA.debugLine="off(btVN,\"vn\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject()))),"vn");
 //BA.debugLine="off(btHeart,\"heart\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject()))),"heart");
 break; }
}
// The search box is laid out 180dip wide and 50dip high at the right edge, overlapping the bar's
// bottom by 2dip.
;
 //BA.debugLine="searchtext.Initialize(\"searchtext\")";
mostCurrent._searchtext.Initialize(processBA,"searchtext");
 //BA.debugLine="Activity.AddView(searchtext, Activity.Width - 180d";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._searchtext.getObject()),(int) (mostCurrent._activity.getWidth()-mostCurrent.__c.DipToCurrent((int) (180))),(int) (mostCurrent._bar.getTop()+mostCurrent._bar.getHeight()-mostCurrent.__c.DipToCurrent((int) (2))),mostCurrent.__c.DipToCurrent((int) (180)),mostCurrent.__c.DipToCurrent((int) (50)));
 //BA.debugLine="searchtext.Hint = \"Tìm nhanh\"";
mostCurrent._searchtext.setHint("Tìm nhanh");
 //BA.debugLine="searchtext.HintColor = Colors.Gray";
mostCurrent._searchtext.setHintColor(mostCurrent.__c.Colors.Gray);
 //BA.debugLine="searchtext.SingleLine = True";
mostCurrent._searchtext.setSingleLine(mostCurrent.__c.True);
 //BA.debugLine="searchtext.TextColor = Colors.Black";
mostCurrent._searchtext.setTextColor(mostCurrent.__c.Colors.Black);
 //BA.debugLine="searchtext.TextSize = 12";
mostCurrent._searchtext.setTextSize((float) (12));
 //BA.debugLine="searchchannel.Initialize";
mostCurrent._searchchannel.Initialize();
 //BA.debugLine="loadchannellist(channeltype)";
_loadchannellist(_channeltype);
 //BA.debugLine="searchtext.Enabled = False";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.False);
 //BA.debugLine="searchtext.Visible = False";
mostCurrent._searchtext.setVisible(mostCurrent.__c.False);
 //BA.debugLine="File.Delete(File.DirInternal,\"list.dat\")";
mostCurrent.__c.File.Delete(mostCurrent.__c.File.getDirInternal(),"list.dat");
 //BA.debugLine="File.Delete(File.DirInternal,\"encrypted.dat\")";
mostCurrent.__c.File.Delete(mostCurrent.__c.File.getDirInternal(),"encrypted.dat");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Back closes the search box when it is open and consumes the key; otherwise it exits the
 * application.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==mostCurrent.__c.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="If searchtext.Enabled = False Then";
if (mostCurrent._searchtext.getEnabled()==mostCurrent.__c.False) { 
 //BA.debugLine="ExitApplication";
mostCurrent.__c.ExitApplication();
 }else {
 //BA.debugLine="searchtext.Enabled = False";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.False);
 //BA.debugLine="searchtext.Visible = False";
mostCurrent._searchtext.setVisible(mostCurrent.__c.False);
 //BA.debugLine="Return True";
if (true) return mostCurrent.__c.True;
 };
 };
 //BA.debugLine="End Sub";
return false;
}
/**
 * Puts the music volume back to the value captured by the last _activity_resume. The False
 * argument asks for no on-screen volume indicator.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="Phone.SetVolume(Phone.VOLUME_MUSIC,OriginalVolume";
mostCurrent._phone1.SetVolume(mostCurrent._phone1.VOLUME_MUSIC,_originalvolume,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Records the current music volume and screen brightness. The brightness setting comes back as a
 * string, parsed through double and truncated to int; a non-numeric value would throw
 * NumberFormatException.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="OriginalVolume=Phone.GetVolume(Phone.VOLUME_MUSIC";
_originalvolume = mostCurrent._phone1.GetVolume(mostCurrent._phone1.VOLUME_MUSIC);
 //BA.debugLine="OriginalBrightness = Phone.GetSettings(\"screen_bri";
_originalbrightness = (int) (Double.parseDouble(mostCurrent._phone1.GetSettings("screen_brightness")));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Switches the tab images to the globe tab, closes the search box and reloads the list with rows
 * whose type column is "QT".
 */
public static String  _btglobe_click() throws Exception{
 //BA.debugLine="Sub btGlobe_Click";
 //BA.debugLine="off(btVN,\"vn\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject()))),"vn");
 //BA.debugLine="off(btHeart,\"heart\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject()))),"heart");
 //BA.debugLine="on(btGlobe,\"globe\")";
_on((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject()))),"globe");
 //BA.debugLine="channeltype = \"QT\"";
_channeltype = "QT";
 //BA.debugLine="searchtext.Enabled = False";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.False);
 //BA.debugLine="searchtext.Visible = False";
mostCurrent._searchtext.setVisible(mostCurrent.__c.False);
 //BA.debugLine="loadchannellist(channeltype)";
_loadchannellist(_channeltype);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only swaps the tab images to highlight the heart; the channel type and the listed rows stay as
 * they were.
 */
public static String  _btheart_click() throws Exception{
 //BA.debugLine="Sub btHeart_Click";
 //BA.debugLine="off(btVN,\"vn\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject()))),"vn");
 //BA.debugLine="on(btHeart,\"heart\")";
_on((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject()))),"heart");
 //BA.debugLine="off(btGlobe,\"globe\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject()))),"globe");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Switches back to the VN tab, closes the search box and reloads the list with rows whose type
 * column is "VN".
 */
public static String  _btvn_click() throws Exception{
 //BA.debugLine="Sub btVN_Click";
 //BA.debugLine="off(btHeart,\"heart\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject()))),"heart");
 //BA.debugLine="off(btGlobe,\"globe\")";
_off((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject()))),"globe");
 //BA.debugLine="on(btVN,\"vn\")";
_on((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject()))),"vn");
 //BA.debugLine="channeltype = \"VN\"";
_channeltype = "VN";
 //BA.debugLine="searchtext.Enabled = False";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.False);
 //BA.debugLine="searchtext.Visible = False";
mostCurrent._searchtext.setVisible(mostCurrent.__c.False);
 //BA.debugLine="loadchannellist(channeltype)";
_loadchannellist(_channeltype);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Answers true only when the mobile data state is "CONNECTED" or the wifi_on setting equals "1".
 * The checks run in order and the first match returns. "DISCONNECTED", "SUSPENDED" and any other
 * state all end in false.
 */
public static boolean  _checkconnection() throws Exception{
anywheresoftware.b4a.phone.Phone _phoneid = null;
 //BA.debugLine="Sub checkConnection As Boolean";
 //BA.debugLine="Dim phoneid As Phone";
_phoneid = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLine="If phoneid.GetDataState =\"CONNECTED\" Then Return T";
if ((_phoneid.GetDataState()).equals("CONNECTED")) { 
// Mobile data is checked first, so a connected data link returns true without reading the Wi-Fi
// setting.
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 //BA.debugLine="If Phone.GetSettings(\"wifi_on\") = 1 Then Return Tr";
if ((anywheresoftware.b4a.phone.Phone.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
// BA.NumberToString(1) gives "1", so this compares the setting's string form with "1".
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 //BA.debugLine="If (phoneid.GetDataState =\"DISCONNECTED\")  Then Re";
if ((_phoneid.GetDataState()).equals("DISCONNECTED")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLine="If (phoneid.GetDataState =\"SUSPENDED\")  Then Retur";
if ((_phoneid.GetDataState()).equals("SUSPENDED")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return false;
}
public static void initializeProcessGlobals() {
    // This module has no process globals of its own to set up beyond those of main, so it
    // delegates to main.
    main.initializeProcessGlobals();
}
/**
 * Allocates new, uninitialised wrappers for every view and helper of this instance.
 * afterFirstLayout runs it before activity_create, which then initialises and adds them.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Dim su As StringUtils";
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="Dim lv As ListView";
mostCurrent._lv = new anywheresoftware.b4a.objects.ListViewWrapper();
 //BA.debugLine="Dim channelname As Label";
mostCurrent._channelname = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim channeltext As Label";
mostCurrent._channeltext = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim bar As ImageView";
mostCurrent._bar = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim header As ImageView";
mostCurrent._header = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim btGlobe As Button";
mostCurrent._btglobe = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim btVN As Button";
mostCurrent._btvn = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim btHeart As Button";
mostCurrent._btheart = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim btSearch As Button";
mostCurrent._btsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim Phone1 As Phone";
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLine="Dim searchchannel As List";
mostCurrent._searchchannel = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim searchtext As AutoCompleteEditText";
mostCurrent._searchtext = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the ListView, the suggestion list and totalchannel for one type. Each row whose column
 * 3 equals the type becomes an item with columns 0 and 1 as its two lines and assets/<column
 * 2>.png as its image. The item's value is the row's index in _ls. For example, rows 0 VN, 1 QT, 2
 * VN loaded for "VN" give two items tagged 0 and 2, and totalchannel is 2. Every row needs at
 * least four columns, or the index on column 3 throws.
 */
public static String  _loadchannellist(String _type) throws Exception{
int _i = 0;
 //BA.debugLine="Sub loadchannellist(type As String)";
 //BA.debugLine="lv.Clear";
mostCurrent._lv.Clear();
 //BA.debugLine="searchchannel.Clear";
mostCurrent._searchchannel.Clear();
 //BA.debugLine="totalchannel = 0";
_totalchannel = (int) (0);
 //BA.debugLine="For i = 0 To ls.size-1";
{
final double step4 = 1;
// With an empty _ls the limit is -1, so the loop body never runs and the list stays empty.
final double limit4 = (double) (_ls.getSize()-1);
// The loop is written for either direction of step, but step is always 1 here, so it counts up
// from 0 to the limit inclusive.
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i += step4) {
 //BA.debugLine="content = ls.Get(i)";
_content = (String[])(_ls.Get(_i));
 //BA.debugLine="If content(3).Equals(type) Then";
if (_content[(int) (3)].equals(_type)) { 
 //BA.debugLine="lv.AddTwoLinesAndBitmap2(content(0),content(1),";
mostCurrent._lv.AddTwoLinesAndBitmap2(_content[(int) (0)],_content[(int) (1)],(android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),_content[(int) (2)]+".png").getObject()),(Object)(_i));
 //BA.debugLine="totalchannel = totalchannel +1";
_totalchannel = (int) (_totalchannel+1);
 //BA.debugLine="searchchannel.Add(content(0))";
mostCurrent._searchchannel.Add((Object)(_content[(int) (0)]));
 };
 }
};
 //BA.debugLine="searchtext.SetItems(searchchannel)";
mostCurrent._searchtext.SetItems(processBA,mostCurrent._searchchannel);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Value is the row index stored by loadchannellist, so the row is fetched from _ls directly
 * whatever the item's position in the filtered list. When connected, it records the index, caption
 * and trimmed link (column 4), closes the search box, and starts the player activity.
 */
public static String  _lv_itemclick(int _position,Object _value) throws Exception{
int _response = 0;
// Intent used only when the user asks to open Wi-Fi settings from the dialog.
anywheresoftware.b4a.objects.IntentWrapper _i = null;
 //BA.debugLine="Sub lv_ItemClick (Position As Int, Value As Object)";
 //BA.debugLine="If checkConnection Then";
if (_checkconnection()) { 
 //BA.debugLine="currentchannel = Value";
_currentchannel = (int) (BA.ObjectToNumber(_value));
 //BA.debugLine="content = ls.Get(Value)";
_content = (String[])(_ls.Get((int) (BA.ObjectToNumber(_value))));
 //BA.debugLine="channelcaption = content(0)";
_channelcaption = _content[(int) (0)];
 //BA.debugLine="link = content(4).Trim";
_link = _content[(int) (4)].trim();
 //BA.debugLine="searchtext.Enabled = False";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.False);
 //BA.debugLine="searchtext.Visible = False";
mostCurrent._searchtext.setVisible(mostCurrent.__c.False);
 //BA.debugLine="StartActivity(player)";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._player.getObject()));
 }else {
 //BA.debugLine="Dim response As Int";
_response = 0;
 //BA.debugLine="response = Msgbox2(\"Bạn cần có kết nối internet (";
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("Bạn cần có kết nối internet (Wifi/3G/4G) mới có thể xem TV.","Không có kết nối internet","Mở Wifi Setting","Đóng","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 //BA.debugLine="Select response";
switch (BA.switchObjectToInt(_response,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
// Positive answer opens the system Wi-Fi settings screen through its standard intent action.
case 0: {
 //BA.debugLine="Dim i As Intent";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="i.Initialize(\"android.settings.WIFI_SETTINGS\",";
_i.Initialize("android.settings.WIFI_SETTINGS","");
 //BA.debugLine="StartActivity(i)";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 break; }
// Negative and cancel both just close the dialog and leave the list as it is.
case 1: {
 break; }
case 2: {
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets a button's background to the dimmed image assets/<name>off.png; for example, "vn" loads
 * "vnoff.png".
 */
public static String  _off(anywheresoftware.b4a.objects.ConcreteViewWrapper _btn,String _name) throws Exception{
 //BA.debugLine="Sub off(btn As View,name As String)";
 //BA.debugLine="btn.SetBackgroundImage(LoadBitmap(File.DirAss";
_btn.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),_name+"off.png").getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets a button's background to the highlighted image assets/<name>on.png; for example, "globe"
 * loads "globeon.png".
 */
public static String  _on(anywheresoftware.b4a.objects.ConcreteViewWrapper _btn,String _name) throws Exception{
 //BA.debugLine="Sub on(btn As View,name As String)";
 //BA.debugLine="btn.SetBackgroundImage(LoadBitmap(File.DirAss";
_btn.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),_name+"on.png").getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets the module's static state: an empty row list, zero-length row arrays, empty strings and
 * zeroed counters and levels.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public link As String";
_link = "";
 //BA.debugLine="Public channelcaption As String";
_channelcaption = "";
 //BA.debugLine="Public ls As List,content(),channeltype,searchcont";
_ls = new anywheresoftware.b4a.objects.collections.List();
// Zero-length arrays, so the fill calls that follow have no elements to change.
_content = new String[(int) (0)];
java.util.Arrays.fill(_content,"");
_channeltype = "";
_searchcontent = new String[(int) (0)];
java.util.Arrays.fill(_searchcontent,"");
 //BA.debugLine="Dim currentchannel,totalchannel,OriginalVolume,Cu";
_currentchannel = 0;
_totalchannel = 0;
_originalvolume = 0;
_currentvolume = 0;
_originalbrightness = 0;
_currentbrightness = 0;
_changedbrightness = false;
 //BA.debugLine="Dim changedbrightness As Boolean";
_changedbrightness = false;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads one encrypted object from encrypted.dat at the file's current position and writes its
 * bytes to list.dat. The False passed to OpenOutput means any existing list.dat is replaced rather
 * than appended to. The output is closed before the input.
 */
public static String  _readchannellist() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _data_in = null;
byte[] _encdata = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLine="Sub readchannellist";
 //BA.debugLine="Dim Data_in As RandomAccessFile";
_data_in = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
 //BA.debugLine="Data_in.Initialize(File.DirInternal,\"encrypted.da";
_data_in.Initialize(mostCurrent.__c.File.getDirInternal(),"encrypted.dat",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="encData = Data_in.ReadEncryptedObject(\"password\",";
_encdata = (byte[])(_data_in.ReadEncryptedObject("password",_data_in.CurrentPosition));
 //BA.debugLine="Dim Out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLine="Out = File.OpenOutput(File.DirInternal,\"list.dat\",";
_out = mostCurrent.__c.File.OpenOutput(mostCurrent.__c.File.getDirInternal(),"list.dat",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Out.WriteBytes(encData,0, encData.Length)";
_out.WriteBytes(_encdata,(int) (0),_encdata.length);
 //BA.debugLine="Out.Close";
_out.Close();
 //BA.debugLine="Data_in.Close";
_data_in.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles the search box. The box's Enabled flag records whether it is open; that is the same flag
 * Back and the tab buttons read. Focus is requested only when the box is opened.
 */
public static String  _search_click() throws Exception{
 //BA.debugLine="Sub Search_Click";
 //BA.debugLine="If searchtext.Enabled = False Then";
if (mostCurrent._searchtext.getEnabled()==mostCurrent.__c.False) { 
 //BA.debugLine="searchtext.Enabled = True";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.True);
 //BA.debugLine="searchtext.Visible = True";
mostCurrent._searchtext.setVisible(mostCurrent.__c.True);
 //BA.debugLine="searchtext.RequestFocus";
mostCurrent._searchtext.RequestFocus();
 }else {
 //BA.debugLine="searchtext.Visible = False";
mostCurrent._searchtext.setVisible(mostCurrent.__c.False);
 //BA.debugLine="searchtext.Enabled = False";
mostCurrent._searchtext.setEnabled(mostCurrent.__c.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the suggestion the user picked in a message box; the list itself is not changed.
 */
public static String  _searchtext_itemclick(String value) throws Exception{
 //BA.debugLine="Sub searchtext_ItemClick (Value As String)";
 //BA.debugLine="Msgbox(\"Chosen value: \" & Value,\"\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Chosen value: "+value,"",mostCurrent.activityBA);
 //BA.debugLine="End Sub";
return "";
}
}
