/*
 * Runs the app's channel-list screen on the B4A activity runtime, where static subs named `_event`
 * receive events that processBA raises by name. onCreate sets up a full-screen layout, and
 * WaitForLayout polls until that layout has been measured; afterFirstLayout then runs the globals
 * and raises activity_create followed by activity_resume. activity_create shows an install page if
 * none of the listed plugin packages is installed. Otherwise it decrypts the bundled channel list
 * into `_channellist`, restores the filter mode and favorites from internal files, and builds the
 * list screen. The filter buttons and item clicks refill the list through `_loadchannels` or
 * `_loadfavorites`, which share `_channellist`, `_searchitems` and `_nametourl`. A pick stores
 * `_channelname` and `_streamurl` and starts the player activity.
 */
package com.ixdatia.wetv;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that hands its lifecycle, menu and key events to the subs below through
 * processBA. Views are reached through the static mostCurrent, so only one live instance is used
 * at a time.
 */
public class channel extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static subs use. It is set in onCreate and onResume and cleared in
	 * onPause, so it is null between a pause and the next resume.
	 */
	public static channel mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Every onCreate sets it back to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; the value is passed to
	 * that event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate only and kept across activity
	 * instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance so two copies do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of subExists for the key events, null until the first key press or release
     * looks them up.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	public Common common = null;
public anywheresoftware.b4a.objects.StringUtils  _stringutils = null;
/**
 * Stream address of the chosen channel, set just before the player activity starts; being static
 * it outlives this activity instance.
 */
public static String  _streamurl = "";
public static String  _channelname = "";
/**
 * Parsed rows of list.dat. As used below, each row is a String[] with field 0 the name, 1 the
 * second line, 2 the icon asset base name, 3 the mode code and 4 the stream URL. A row's index
 * here is the value stored with its list item.
 */
public static anywheresoftware.b4a.objects.collections.List  _channellist = null;
/**
 * Favorite channel names (row field 0), stored in fav.wtv with WriteList.
 */
public static anywheresoftware.b4a.objects.collections.List  _favorites = null;
/**
 * Scratch row, overwritten by each loader pass and by item clicks.
 */
public static String[] _currentchannel = null;
/**
 * One of "VN", "QT" or "FV", stored in option.wtv so the last choice is restored on the next
 * create.
 */
public static String  _filtermode = "";
public static String[] _pendingrow = null;
/**
 * Number of rows added by the last `_loadchannels` or `_loadfavorites` call.
 */
public static int  _visiblecount = 0;
public anywheresoftware.b4a.objects.ListViewWrapper  _channellistview = null;
public anywheresoftware.b4a.objects.LabelWrapper  _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper  _subtitlelabel = null;
/**
 * Music-stream volume read during activity_create; `_exit_click` writes it back.
 */
public static int  _savedvolume = 0;
public static int  _savedbrightness = 0;
public static boolean  _changedbrightness = false;
public anywheresoftware.b4a.objects.ImageViewWrapper  _bar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper  _header = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _btglobe = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _btvn = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _btheart = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _btsearch = null;
public anywheresoftware.b4a.phone.Phone  _phone = null;
/**
 * Banner refresh timer; activity_create starts it with a 15000 ms interval.
 */
public static anywheresoftware.b4a.objects.Timer  _bannertimer = null;
/**
 * Channel names shown as suggestions in the search box, rebuilt on every list load.
 */
public anywheresoftware.b4a.objects.collections.List  _searchitems = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper  _searchtext = null;
/**
 * Maps a channel name to its stream URL for search picks. If a name appears twice, the later row's
 * URL wins because Put overwrites.
 */
public anywheresoftware.b4a.objects.collections.Map  _nametourl = null;
/**
 * True while the list holds only the "no favorites" placeholder line; item clicks and long clicks
 * are ignored then.
 */
public static boolean  _emptylistshown = false;
public com.ixdatia.wetv.main  _main = null;
public com.ixdatia.wetv.player  _player = null;
public com.ixdatia.wetv.installplugin  _installplugin = null;
public com.ixdatia.wetv.help  _help = null;
public com.ixdatia.wetv.bootreceiver  _bootreceiver = null;
/**
 * True while the about panel covers the screen; the back key hides it and clears this flag.
 */
public static boolean  _splashpanelshown = false;
public anywheresoftware.b4a.objects.PanelWrapper  _splashpanel = null;
public com.madelephantstudios.MESAppLovin.MESAppLovin  _ads = null;
public com.madelephantstudios.MESAppBrain.MESABLib  _appbrainlib = null;

	@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	  // On the first create in the process, builds processBA, binds the handler subs of this class
	  // and records the display density for dip conversions.
	  if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.wetv", "channel");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A later create finishes an earlier instance left paused without finishing, unless
			// that instance is this one.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (channel).");
				p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the old activity BA reference; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout's size is unknown until Android measures it. Creation continues in
		// WaitForLayout, polled every 5 ms on the main handler.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the current instance's layout reports a nonzero width, then
	 * fixes the layout params to the measured size and calls afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// A second post that runs after layout has already been handled does nothing.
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
	 * Order matters here: the activity BA and wrapper must exist before `_globals` creates the
	 * view wrappers, and those wrappers must exist before activity_create uses them.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.ixdatia.wetv", "channel");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // Restarts automatic view ids for the views this create will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (channel) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during create, this one does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (channel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items collected, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The event name is lowercased, so the "appbrain" item raises "appbrain_click", which
			// `_appbrain_click` handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
        /**
         * Raises `<eventName>_click` with the item title as sender and reports the click as
         * handled.
         */
        private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return channel.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res)
                return true;
        }
        return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has no wrapper and no events to report.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is reported as isFinishing, which is true when the activity is closing rather
        // than just going to the background.
        Common.Log("** Activity (channel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a later create.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted rather than raised directly, so it runs after the current lifecycle
        // call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the post runs; a pause or a newer instance in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (channel) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Forwards results of activities started for a result to processBA.
	      processBA.onActivityResult(requestCode, resultCode, data);
          
	}
	/**
	 * Raises "globals", which runs `_globals` and creates fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Builds the about panel on the first call only, covering the whole activity. The panel has a
 * background, a centered icon and a bottom label. Every call then disables the buttons and the
 * list and shows the panel; the back key in `_activity_keypress` undoes each of these steps.
 */
public static String  _about_click() throws Exception{
 if (mostCurrent._splashpanel.IsInitialized()==false) { 
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.ImageViewWrapper _bg = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 _iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._splashpanel.Initialize(mostCurrent.activityBA,"splashpanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._splashpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._splashpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_bg.Initialize(mostCurrent.activityBA,"");
mostCurrent._splashpanel.AddView((android.view.View)(_bg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_bg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Activity width above 320 px picks the large background and icon, otherwise the small ones.
if (mostCurrent._activity.getWidth()>320) { 
_bg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgsplash.png").getObject()));}
else {
_bg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgsplashsmall.png").getObject()));};
_iv.Initialize(mostCurrent.activityBA,"splashicon");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
if (mostCurrent._activity.getWidth()>320) { 
// Centers the 225x156 icon: on a 480x800 screen, left = 240 - 112.5 = 127 after truncation and top
// = 400 - 78 = 322.
mostCurrent._splashpanel.AddView((android.view.View)(_iv.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-225/(double)2),(int) (mostCurrent._activity.getHeight()/(double)2-156/(double)2),(int) (225),(int) (156));
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splashicon.png").getObject()));
 }else {
mostCurrent._splashpanel.AddView((android.view.View)(_iv.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-135/(double)2),(int) (mostCurrent._activity.getHeight()/(double)2-94/(double)2),(int) (135),(int) (94));
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splashiconsmall.png").getObject()));
 };
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText("Copyright 2012 by Sample Studio");
_lbl.setTextSize((float) (16));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// The label sits 35 dip above the bottom edge and is 30 dip tall, so 5 dip remain below it.
mostCurrent._splashpanel.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 };
mostCurrent._btvn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btheart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btglobe.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._channellistview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_splashpanelshown = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Without a plugin, only the install page is built. Otherwise it decodes the list, restores state,
 * lays out the screen, fills the list for the saved mode, then adds the menu, the ad banner and
 * the banner timer. The volume and brightness capture and the first-run check at the end run in
 * both cases.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _shorterside = 0;
int _iconwidth = 0;
int _iconheight = 0;
int _txtfontsize1 = 0;
int _txtfontsize2 = 0;
int _rowheight = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _b = null;
// With no plugin package found, none of the list screen, menu, banner or timer is created.
if (_hasvitamioplugin()==anywheresoftware.b4a.keywords.Common.False) { 
_showinstallpage();
 }else {
mostCurrent._appbrainlib.initialise(mostCurrent.activityBA);
mostCurrent._ads.initialise(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,"al");
mostCurrent._activity.setTitle("");
// Copies the encrypted list asset into internal storage, where `_copydecryptedlist` opens it.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wetvl.png",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"wetvl.png");
_copydecryptedlist();
// A missing option.wtv means no mode has been chosen yet, so "VN" is written and used.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"option.wtv")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"option.wtv","VN");
_filtermode = "VN";
 }else {
_filtermode = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"option.wtv");
 };
// Favorites start empty and are replaced by the stored list when fav.wtv exists.
_favorites.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv")) { 
_favorites = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv");
 };
// Each line of list.dat becomes one String[] row, split at '|'.
_channellist = mostCurrent._stringutils.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"list.dat",BA.ObjectToChar("|"));
mostCurrent._searchitems.Initialize();
// The "screen" layout provides the bar, header and filter buttons positioned below.
mostCurrent._activity.LoadLayout("screen",mostCurrent.activityBA);
mostCurrent._bar.setWidth(mostCurrent._activity.getWidth());
mostCurrent._bar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bar.png").getObject()));
mostCurrent._bar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._header.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header.png").getObject()));
mostCurrent._header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._header.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._header.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._btglobe.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Globe is centered horizontally; heart sits 12 dip to its right and VN 12 dip to its left, all
// aligned to the globe's top.
mostCurrent._btglobe.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._btglobe.getWidth()/(double)2));
mostCurrent._btheart.setTop(mostCurrent._btglobe.getTop());
mostCurrent._btheart.setLeft((int) (mostCurrent._btglobe.getLeft()+mostCurrent._btglobe.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._btvn.setTop(mostCurrent._btglobe.getTop());
mostCurrent._btvn.setLeft((int) (mostCurrent._btglobe.getLeft()-mostCurrent._btvn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._btsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btsearch.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Search button is placed 7 dip from the right edge.
mostCurrent._btsearch.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._btsearch.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))));
mostCurrent._btsearch.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
mostCurrent._channellistview.Initialize(mostCurrent.activityBA,"lv");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._channellistview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The list starts 2 dip below the bar. Its height leaves 48 dip at the bottom for the banner added
// later: on an 800 px screen with a 60 px bar and a scale of 1, the height is 800 - 60 - 48 = 692.
mostCurrent._channellistview.setTop(mostCurrent._bar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._channellistview.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._bar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))));
mostCurrent._searchtext.Initialize(processBA,"searchtext");
// The search box is 180 dip wide at the right edge and overlaps the bottom 2 dip of the bar. It
// stays hidden and disabled until the search button opens it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._searchtext.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180))),(int) (mostCurrent._bar.getTop()+mostCurrent._bar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._searchtext.setHint("Tìm nhanh");
mostCurrent._searchtext.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._searchtext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchtext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._searchtext.setTextSize((float) (12));
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
// switchObjectToInt gives 0, 1 or 2 for VN, QT or FV. Any other stored value matches no case, so
// no button is lit and the list stays empty.
switch (BA.switchObjectToInt(_filtermode,"VN","QT","FV")) {
case 0: {
_setbuttonon((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject())),"vn");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject())),"globe");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject())),"heart");
_loadchannels(_filtermode);
 break; }
case 1: {
_setbuttonon((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject())),"globe");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject())),"vn");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject())),"heart");
_loadchannels(_filtermode);
 break; }
case 2: {
_setbuttonon((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject())),"heart");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject())),"vn");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject())),"globe");
_loadfavorites();
 break; }
}
;
_b = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Three-color vertical gradient used as the background of the two-line rows.
_b.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (152),(int) (204)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (107),(int) (145)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (20),(int) (60),(int) (80))});
mostCurrent._channellistview.getTwoLinesAndBitmap().Background = _b.getObject();
// Rows are sized from the shorter side in px, so they are the same in portrait and landscape.
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
_shorterside = mostCurrent._activity.getWidth();
 }else {
_shorterside = mostCurrent._activity.getHeight();
 };
// Above 479 the last block overrides the previous one. For example, 320 gives fonts 15/13, 321
// gives 14/12, and 480 gives 16/14 with 64 dip rows.
if (_shorterside<321) { 
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58));
_iconwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_txtfontsize2 = (int) (13);
_txtfontsize1 = (int) (15);
_iconheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52));
 };
if (_shorterside>320) { 
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58));
_iconwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_txtfontsize2 = (int) (12);
_txtfontsize1 = (int) (14);
_iconheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52));
 };
if (_shorterside>479) { 
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
_iconwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
_txtfontsize2 = (int) (14);
_txtfontsize1 = (int) (16);
_iconheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
 };
// A transparent scrolling color lets the row gradient show while scrolling.
mostCurrent._channellistview.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._channellistview.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._channellistview.getTwoLinesAndBitmap().setItemHeight(_rowheight);
mostCurrent._channellistview.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._channellistview.getTwoLinesAndBitmap().ImageView.setLeft((int) (0));
mostCurrent._channellistview.getTwoLinesAndBitmap().ImageView.setWidth(_iconwidth);
mostCurrent._channellistview.getTwoLinesAndBitmap().ImageView.setHeight(_iconheight);
mostCurrent._titlelabel = mostCurrent._channellistview.getTwoLinesAndBitmap().Label;
mostCurrent._subtitlelabel = mostCurrent._channellistview.getTwoLinesAndBitmap().SecondLabel;
mostCurrent._titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._subtitlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._titlelabel.setTextSize((float) (_txtfontsize1));
mostCurrent._subtitlelabel.setTextSize((float) (_txtfontsize2));
mostCurrent._titlelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._subtitlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Both text lines start 10 dip to the right of the icon.
mostCurrent._titlelabel.setLeft((int) (mostCurrent._channellistview.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._subtitlelabel.setLeft((int) (mostCurrent._channellistview.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The list view was added after the layout's buttons, so the buttons are raised above it.
mostCurrent._btvn.BringToFront();
mostCurrent._btheart.BringToFront();
mostCurrent._btglobe.BringToFront();
// Each event name maps to a sub below, for example "about" to `_about_click` and "more" to
// `_more_click`.
mostCurrent._activity.AddMenuItem2("Games miễn phí","appbrain",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appbrain.png").getObject()));
mostCurrent._activity.AddMenuItem2("Các app khác","more",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"more.png").getObject()));
mostCurrent._activity.AddMenuItem2("Hướng dẫn","help",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png").getObject()));
mostCurrent._activity.AddMenuItem2("Giới thiệu","about",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.png").getObject()));
// The banner takes the bottom 48 dip, the strip the list height leaves free.
mostCurrent._activity.AddView(mostCurrent._ads.getObject(),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._ads.loadNextAd();
// Every tick runs `_bannertimer_tick`, which requests the next ad.
_bannertimer.Initialize(processBA,"bannertimer",(long) (15000));
_bannertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// the decrypted list and its copy are only needed while loading
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"list.dat");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"wetvl.png");
 };
// The music volume is saved here and written back by _exit_click.
_savedvolume = mostCurrent._phone.GetVolume(mostCurrent._phone.STREAM_MUSIC);
// The system brightness setting is read as text and parsed as a number.
_savedbrightness = (int) (Double.parseDouble(mostCurrent._phone.GetSettings("screen_brightness")));
// firsttime.wtv marks that the welcome message has been shown. Without it, the message is shown,
// the marker is written and the help activity is started.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firsttime.wtv")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Chúc mừng bạn đã cài đặt thành công weTV. Để có một trải nghiệm tốt nhất với weTV, xin bạn vui lòng bỏ chút thời gian đọc hướng dẫn cách sử dụng. Xin chân thành cảm ơn.","weTV Xin Chào",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firsttime.wtv","ok");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._help.getObject()));
 };
return "";
}
/**
 * Handles the back key in priority order. With no search box and no about panel, it shows the exit
 * dialog. If the search box is enabled, it clears and hides it. If the about panel is shown, it
 * hides the panel and re-enables the controls. Each of these returns true. Other keys return false
 * for default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._searchtext.getEnabled()==anywheresoftware.b4a.keywords.Common.False && _splashpanelshown==anywheresoftware.b4a.keywords.Common.False) { 
_showexitdialog();
// A positive answer has already exited; after a negative one the key is consumed so the list stays.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._searchtext.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
// Clearing the text as well as hiding the box keeps old input from showing when search is
// reopened.
mostCurrent._searchtext.setText("");
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_splashpanelshown==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._splashpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Re-enables every control that `_about_click` disabled.
mostCurrent._btvn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btheart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btglobe.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._channellistview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_splashpanelshown = anywheresoftware.b4a.keywords.Common.False;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * Empty handler; pausing needs no action in this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Menu "appbrain" item: asks the ad library to show an interstitial.
 */
public static String  _appbrain_click() throws Exception{
mostCurrent._appbrainlib.alwaysShowInterstitial(mostCurrent.activityBA);
return "";
}
/**
 * Button in the exit dialog: opens the ad library's offer wall.
 */
public static String  _appbrainbutton_click() throws Exception{
mostCurrent._appbrainlib.showOfferWall(mostCurrent.activityBA);
return "";
}
/**
 * Requests a new ad for the banner each time the timer fires.
 */
public static String  _bannertimer_tick() throws Exception{
mostCurrent._ads.loadNextAd();
return "";
}
/**
 * Switches to mode "QT": the globe is lit and the others dimmed, any open search is closed, the
 * choice is saved and the list is refilled. `_btvn_click` and `_btheart_click` follow the same
 * steps for their modes.
 */
public static String  _btglobe_click() throws Exception{
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject())),"vn");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject())),"heart");
_setbuttonon((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject())),"globe");
_filtermode = "QT";
mostCurrent._searchtext.setText("");
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"option.wtv","QT");
_loadchannels(_filtermode);
return "";
}
/**
 * Favorites mode refills the list through `_loadfavorites` instead of `_loadchannels`.
 */
public static String  _btheart_click() throws Exception{
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject())),"vn");
_setbuttonon((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject())),"heart");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject())),"globe");
_filtermode = "FV";
mostCurrent._searchtext.setText("");
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"option.wtv","FV");
_loadfavorites();
return "";
}
/**
 * Toggles the search box: opening enables it, shows it and gives it focus; closing clears it and
 * hides it.
 */
public static String  _btsearch_click() throws Exception{
if (mostCurrent._searchtext.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchtext.RequestFocus();
 }else {
mostCurrent._searchtext.setText("");
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btvn_click() throws Exception{
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btheart.getObject())),"heart");
_setbuttonoff((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btglobe.getObject())),"globe");
_setbuttonon((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btvn.getObject())),"vn");
_filtermode = "VN";
mostCurrent._searchtext.setText("");
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"option.wtv","VN");
_loadchannels(_filtermode);
return "";
}
/**
 * Returns true if any of the four plugin package names is in the installed package list.
 */
public static boolean  _hasvitamioplugin() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _apps = null;
int _vitamio71b = 0;
int _vitamio71 = 0;
int _vitamio70b = 0;
int _vitamio70 = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_apps = new anywheresoftware.b4a.objects.collections.List();
_apps = _pm.GetInstalledPackages();
_vitamio71b = _apps.IndexOf((Object)("io.vov.vitamio"));
_vitamio71 = _apps.IndexOf((Object)("io.vov.vitamio.v7vfpv3"));
_vitamio70b = _apps.IndexOf((Object)("io.vov.vitamio.v6vfp"));
_vitamio70 = _apps.IndexOf((Object)("io.vov.vitamio.v6"));
// each IndexOf is -1 when that plugin is missing
if ((_vitamio71+_vitamio71b+_vitamio70+_vitamio70b)==-4) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Builds a panel with a message label and a download button and shows it in a custom dialog. The
 * call waits for the answer, and a positive answer calls `_exit_click`. The method returns "true"
 * for every answer.
 */
public static String  _showexitdialog() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _dd = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ButtonWrapper _appbrainbutton = null;
int _response = 0;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_appbrainbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_p.Initialize(mostCurrent.activityBA,"PanelExit");
_lb.Initialize(mostCurrent.activityBA,"lbExitText");
_appbrainbutton.Initialize(mostCurrent.activityBA,"appbrainbutton");
_p.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The button goes 25 dip below the label's height and is 70% of the screen width and 55 dip tall.
_p.AddView((android.view.View)(_appbrainbutton.getObject()),(int) (0),(int) (_lb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// Screens wider than 240 px get a dialog panel 20% of the screen height, narrower ones 30%, so the
// button still fits.
if (mostCurrent._activity.getWidth()>240) { 
_dd.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));}
else {
_dd.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));};
_lb.setWidth(_p.getWidth());
_lb.setText("Bạn thật sự muốn thoát?");
_lb.setTextSize((float) (16));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_appbrainbutton.setText("Tải thêm games và apps miễn phí!");
_appbrainbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_appbrainbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (180),(int) (21)));
// Focus goes to the download button when the dialog opens.
_appbrainbutton.RequestFocus();
_appbrainbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_response = 0;
_response = _dd.Show("Thoát","Thoát","Không","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_exit_click();};
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return String.valueOf(true);};
return String.valueOf(true);
}
public static String  _exit_click() throws Exception{
// Puts back the music volume captured in activity_create before the process ends.
mostCurrent._phone.SetVolume(mostCurrent._phone.STREAM_MUSIC,_savedvolume,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * The process globals are started through the main module.
 */
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * Creates new wrapper objects for this activity instance. afterFirstLayout runs it before
 * activity_create, which initializes and uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._channellistview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._header = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btglobe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btvn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btheart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._searchitems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._searchtext = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._nametourl = new anywheresoftware.b4a.objects.collections.Map();
_emptylistshown = false;
mostCurrent._ads = new com.madelephantstudios.MESAppLovin.MESAppLovin();
mostCurrent._appbrainlib = new com.madelephantstudios.MESAppBrain.MESABLib();
mostCurrent._splashpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_splashpanelshown = anywheresoftware.b4a.keywords.Common.False;
_splashpanelshown = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Starts the help activity; the "help" menu item raises this sub.
 */
public static String  _help_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._help.getObject()));
return "";
}
/**
 * Starts the plugin install activity and finishes this one, so this screen is not left under it.
 */
public static String  _install_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._installplugin.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the copied wetvl.png, reads the encrypted object at the current position with the given
 * password and writes its bytes to list.dat. activity_create loads list.dat and then deletes both
 * files.
 */
public static String  _copydecryptedlist() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _encryptedfile = null;
byte[] _decrypteddata = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _writer = null;
_encryptedfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_encryptedfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"wetvl.png",anywheresoftware.b4a.keywords.Common.False);
_decrypteddata = (byte[])(_encryptedfile.ReadEncryptedObject("YOUR_LIST_PASSWORD",_encryptedfile.CurrentPosition));
_writer = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_writer = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"list.dat",anywheresoftware.b4a.keywords.Common.False);
// Writes the whole decrypted array; the output is opened without append, so an older list.dat is
// replaced.
_writer.WriteBytes(_decrypteddata,(int) (0),_decrypteddata.length);
_writer.Close();
_encryptedfile.Close();
return "";
}
/**
 * A search pick takes the URL stored for the chosen name in `_nametourl`, closes the search box
 * and starts the player. Unlike a list click, the URL is not trimmed here.
 */
public static String  _searchtext_itemclick(String _selectedvalue) throws Exception{
mostCurrent._searchtext.setText("");
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_channelname = _selectedvalue;
_streamurl = String.valueOf(mostCurrent._nametourl.Get((Object)(_selectedvalue)));
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._player.getObject()));
return "";
}
/**
 * Scans every row and keeps those whose field 3 equals the mode. Each kept row adds a list item
 * carrying its row index, a search suggestion and a name-to-URL entry. For example, rows marked
 * VN, QT, VN with mode "VN" give items with values 0 and 2 and a count of 2.
 */
public static String  _loadchannels(String _chmode) throws Exception{
double _i = 0;
_emptylistshown = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._channellistview.Clear();
mostCurrent._searchitems.Clear();
// Initializing the map and then clearing it leaves it empty before each refill.
mostCurrent._nametourl.Initialize();
mostCurrent._nametourl.Clear();
_visiblecount = (int) (0);
{
final double step6 = 1;
// For an empty channel list the limit is -1, so the loop body never runs.
final double limit6 = _channellist.getSize()-1;
for (_i = 0 ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ; _i = ((double)(0 + _i + step6))) {
_currentchannel = (String[])(_channellist.Get((int) (_i)));
if ((_currentchannel[(int) (3)]).equals(_chmode)) { 
// The icon is loaded from assets as field 2 plus ".png". The last argument is the row index that
// `_lv_itemclick` gets back as its value.
mostCurrent._channellistview.AddTwoLinesAndBitmap2(_currentchannel[(int) (0)],_currentchannel[(int) (1)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currentchannel[(int) (2)]+".png").getObject()),(int) (_i));
_visiblecount = (int) (_visiblecount+1);
mostCurrent._searchitems.Add((Object)(_currentchannel[(int) (0)]));
mostCurrent._nametourl.Put((Object)(_currentchannel[(int) (0)]),(Object)(_currentchannel[(int) (4)]));
 };
 }
};
// Suggestions are refreshed so the search box offers only the channels now listed.
mostCurrent._searchtext.SetItems(processBA,mostCurrent._searchitems);
return "";
}
/**
 * Shows the favorites in their stored order, matching each name against every row's field 0. A
 * name that matches several rows adds each of them, and a name that matches none adds nothing. A
 * missing or empty fav.wtv shows a single placeholder line and sets `_emptylistshown`.
 */
public static String  _loadfavorites() throws Exception{
double _i = 0;
String _chname = "";
double _j = 0;
mostCurrent._channellistview.Clear();
mostCurrent._searchitems.Clear();
mostCurrent._nametourl.Initialize();
mostCurrent._nametourl.Clear();
_visiblecount = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._channellistview.AddSingleLine("Chưa có danh sách yêu thích");
mostCurrent._channellistview.getSingleLineLayout().Label.setTextSize((float) (15));
// The two gravity constants are added to center the placeholder text both ways.
mostCurrent._channellistview.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_emptylistshown = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._searchtext.SetItems(processBA,mostCurrent._searchitems);
 }else {
_favorites = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv");
// The file is read a second time after clearing the list just read, so `_favorites` holds the
// stored names in file order.
if (_favorites.getSize()!=0) { 
_favorites.Clear();
_favorites = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv");
{
final double step20 = 1;
final double limit20 = _favorites.getSize()-1;
for (_i = 0 ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20) ; _i = ((double)(0 + _i + step20))) {
_chname = String.valueOf(_favorites.Get((int) (_i)));
{
final double step22 = 1;
final double limit22 = _channellist.getSize()-1;
for (_j = 0 ; (step22 > 0 && _j <= limit22) || (step22 < 0 && _j >= limit22) ; _j = ((double)(0 + _j + step22))) {
_currentchannel = (String[])(_channellist.Get((int) (_j)));
if ((_currentchannel[(int) (0)]).equals(_chname)) { 
mostCurrent._channellistview.AddTwoLinesAndBitmap2(_currentchannel[(int) (0)],_currentchannel[(int) (1)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currentchannel[(int) (2)]+".png").getObject()),(int) (_j));
_visiblecount = (int) (_visiblecount+1);
mostCurrent._searchitems.Add((Object)(_currentchannel[(int) (0)]));
mostCurrent._nametourl.Put((Object)(_currentchannel[(int) (0)]),(Object)(_currentchannel[(int) (4)]));
 };
 }
};
 }
};
// The flag is cleared whenever the file had names, even if none of them matched a row and the list
// is empty.
_emptylistshown = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._channellistview.AddSingleLine("Chưa có danh sách yêu thích");
mostCurrent._channellistview.getSingleLineLayout().Label.setTextSize((float) (15));
mostCurrent._channellistview.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_emptylistshown = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._searchtext.SetItems(processBA,mostCurrent._searchitems);
 };
return "";
}
/**
 * The item value is the row index in `_channellist`. The row's name and trimmed URL are stored,
 * the search box is closed and the player starts. Clicks on the placeholder line are ignored.
 */
public static String  _lv_itemclick(int _position,Object _value) throws Exception{
if (_emptylistshown==anywheresoftware.b4a.keywords.Common.False) { 
_currentchannel = (String[])(_channellist.Get((int) (BA.ObjectToNumber(_value))));
_channelname = _currentchannel[(int) (0)];
_streamurl = _currentchannel[(int) (4)].trim();
mostCurrent._searchtext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._player.getObject()));
 };
return "";
}
/**
 * In favorites mode, after confirmation it removes the pressed channel's name, saves the list and
 * redraws it. In the other modes, after confirmation it adds the name unless already present. The
 * confirmation toast is shown even when the name was already a favorite.
 */
public static String  _lv_itemlongclick(int _position,Object _value) throws Exception{
String[] _row1 = null;
int _response = 0;
String _msg = "";
if ((_filtermode).equals("FV")) { 
// Long presses on the placeholder line do nothing, since it has no row index.
if (_emptylistshown==anywheresoftware.b4a.keywords.Common.False) { 
java.util.Arrays.fill(new String[0],"");
_row1 = (String[])(_channellist.Get((int) (BA.ObjectToNumber(_value))));
_msg = "Xóa kênh "+_row1[(int) (0)]+" khỏi danh sách yêu thích?";
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(_msg,"Xóa yêu thích","OK","Hủy","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hearton.png").getObject(),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Removes the first occurrence of the name, then saves and reloads so the list shows the change.
_favorites.RemoveAt(_favorites.IndexOf((Object)(_row1[(int) (0)])));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv",_favorites);
_loadfavorites();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Đã xóa kênh "+_row1[(int) (0)]+" khỏi danh sách yêu thích",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
java.util.Arrays.fill(new String[0],"");
_row1 = (String[])(_channellist.Get((int) (BA.ObjectToNumber(_value))));
_msg = "Thêm kênh "+_row1[(int) (0)]+" vào danh sách yêu thích?";
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(_msg,"Yêu thích","OK","Hủy","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hearton.png").getObject(),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The name is saved only if it is not there yet, so fav.wtv never holds duplicates added here.
if (_favorites.IndexOf((Object)(_row1[(int) (0)]))==-1) { 
_favorites.Add((Object)(_row1[(int) (0)]));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.wtv",_favorites);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Đã thêm kênh "+_row1[(int) (0)]+" vào danh sách yêu thích",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Opens a store search through a VIEW intent. If starting it throws, the exception is recorded on
 * processBA instead of escaping.
 */
public static String  _more_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://search?q=pub:Sample+Studio");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 } 
       catch (Exception e333) {
			processBA.setLastException(e333);
 };
return "";
}
/**
 * Builds the page shown when no plugin is present: a centered header, a web view with step-by-step
 * HTML using asset images, and an "install" button that raises `_install_click`.
 */
public static String  _showinstallpage() throws Exception{
anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvs = null;
thalmy.webviewxtended.xtender _xt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _header = null;
anywheresoftware.b4a.objects.ButtonWrapper _install = null;
_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
_wvs = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
_xt = new thalmy.webviewxtended.xtender();
_header = new anywheresoftware.b4a.objects.ImageViewWrapper();
_install = new anywheresoftware.b4a.objects.ButtonWrapper();
_header.Initialize(mostCurrent.activityBA,"");
// The header is 69x48 dip, centered horizontally and 2 dip from the top.
mostCurrent._activity.AddView((android.view.View)(_header.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_header.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header.png").getObject()));
_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_install.Initialize(mostCurrent.activityBA,"install");
// The 180x90 dip button is centered and placed 92 dip above the bottom, leaving 2 dip below it.
mostCurrent._activity.AddView((android.view.View)(_install.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180))/(double)2),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
_install.setText("Cài đặt plugin");
_wv.Initialize(mostCurrent.activityBA,"");
// The web view spans from 10 dip under the header to 100 dip above the bottom, which keeps it
// clear of the button.
mostCurrent._activity.AddView((android.view.View)(_wv.getObject()),(int) (0),(int) (_header.getTop()+_header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-(_header.getTop()+_header.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_wvs.setDefaultZoom(_wv.getObject(),"FAR");
// Scroll bars are hidden and the initial scale is set to 100.
_xt.setInitialScale(_wv.getObject(),(int) (100));
_xt.setVerticalScrollBarEnabled(_wv.getObject(),anywheresoftware.b4a.keywords.Common.False);
_xt.setHorizontalScrollBarEnabled(_wv.getObject(),anywheresoftware.b4a.keywords.Common.False);
_wv.LoadHtml(("<html><body>Máy bạn chưa có Vitamio plugin. Đây là một plugin cần thiết để "+"weTV có thể hoạt động. Hãy thao tác như hình minh họa để cài đặt.<br><br><b>Bước "+"1:</b> Bấm nút Cài đặt plugin bên dưới.<br><br><b>Bước 2:</b> Khi "+"một cửa sổ mở ra, hãy chọn cài đặt từ Android Market<br><br><center><img src="+"'file:///android_asset/step1.png'/></center><br><br><b>Bước 3:</b> Ứng dụng "+"Google Play sẽ đưa bạn đến gian hàng Vitamio plugin. Hãy chọn Install để cài.<br>"+"<br><center><img src='file:///android_asset/step2.png'/></center><br>Khi q"+"ua trình cài đặt đã hoàn thành, hãy thoát weTV và chạy lại để bắt đầu thưởng thức!"+"<br><br><br><br></body></html>"));
return "";
}
/**
 * Loads the dimmed image `<name>off.png` from assets as the background, so "vn" uses vnoff.png.
 */
public static String  _setbuttonoff(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _imgname) throws Exception{
_v.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgname+"off.png").getObject()));
return "";
}
/**
 * Loads the lit image `<name>on.png`, for example "heart" uses hearton.png.
 */
public static String  _setbuttonon(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _imgname) throws Exception{
_v.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgname+"on.png").getObject()));
return "";
}
/**
 * Resets the process-wide statics and creates the channel list, the favorites list and the banner
 * timer. The row arrays start with zero length until a load fills them.
 */
public static String  _process_globals() throws Exception{
_streamurl = "";
_channelname = "";
_channellist = new anywheresoftware.b4a.objects.collections.List();
_favorites = new anywheresoftware.b4a.objects.collections.List();
_currentchannel = new String[(int) (0)];
java.util.Arrays.fill(_currentchannel,"");
_filtermode = "";
_pendingrow = new String[(int) (0)];
java.util.Arrays.fill(_pendingrow,"");
_visiblecount = 0;
_savedvolume = 0;
_savedbrightness = 0;
_changedbrightness = anywheresoftware.b4a.keywords.Common.False;
_changedbrightness = anywheresoftware.b4a.keywords.Common.False;
_bannertimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
}
