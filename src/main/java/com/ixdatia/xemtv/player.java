/*
 * Runs a full-screen live stream player: it plays the link held in the channel module and draws
 * overlays above the video, which are a top caption, a scrolling row of channel logo buttons,
 * volume and brightness bars, a battery icon, a size indicator and a no-signal button. onCreate
 * builds the process BA once, and WaitForLayout polls until the root layout has a size.
 * afterFirstLayout then raises globals, activity_create and activity_resume in that order, so
 * every sub can read real activity width and height. Instance state is reached through the static
 * mostCurrent, and channel, volume and brightness values are read from and written back to the
 * channel module. Three process timers drive the screen: checkbuffertimer shows loading messages
 * until vv_prepared or vv_error, showcaptiontimer counts _captiontime down to hide the overlay,
 * and windowsizetimer hides the size icon once.
 */
package com.ixdatia.xemtv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import forum.b4a.vitamio.vitamiowrap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class player extends Activity implements B4AActivity{
	/**
	 * The instance that is currently shown. onCreate and onResume set it and onPause clears it.
	 * Every underscore sub reaches its views through it, and ResumeMessage and afterFirstLayout
	 * compare against it to drop work meant for a stale instance.
	 */
	public static player mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the layout is measured, so a
	 * WaitForLayout run that is still queued stops instead of creating twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built only on the first creation. The timers and phone events are bound to
	 * it, so they outlive any single activity instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout runs; onResume tests it to tell whether
	 * creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem; while it stays null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one player stays alive.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * The three timers are process globals created in _process_globals and initialized with their
 * intervals in activity_create.
 */
public static Timer _checkbuffertimer = null;
public static Timer _showcaptiontimer = null;
public static Timer _windowsizetimer = null;
/**
 * Holds "Standard", "Zoom" or "Original"; _mypanel_longclick reads it to choose the next size.
 */
public static String _screenlayout = "";
/**
 * False until the first vv_prepared, and _globals sets it back to false. It gates showing the
 * overlay and resizing the video.
 */
public static boolean _isrunning = false;
/**
 * True while the overlay is shown; the MENU key uses it to choose between showing and hiding.
 */
public static boolean _isshowing = false;
/**
 * Counts the checkbuffertimer ticks while the video is not playing, which selects the loading
 * message; a channel button click resets it.
 */
public static int _buffercounter = 0;
/**
 * The video view's size captured in vv_prepared, used to go back to the Standard layout.
 */
public static int _standardw = 0;
public static int _standardh = 0;
public static int _lastposition = 0;
/**
 * Seconds left before the overlay hides. showcaptiontimer subtracts one per tick, and any
 * interaction sets it back to 5.
 */
public static int _captiontime = 0;
/**
 * The channel row being read: index 0 is the caption, 2 the logo asset name, 3 the type and 4 the
 * stream link.
 */
public static String[] _newcontent = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public vitamiowrap _vv = null;
public anywheresoftware.b4a.objects.PanelWrapper _mypanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _blackpanel = null;
public anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public anywheresoftware.b4a.objects.LabelWrapper _caption = null;
public anywheresoftware.b4a.objects.LabelWrapper _adlabel = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hori = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _phonewake = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _spinning = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _batteryicon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _windowsize = null;
public com.ixdatia.wetv.vseekbar _volumebar = null;
public com.ixdatia.wetv.vseekbar _brightbar = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nosignal = null;
/**
 * The rows of channel._ls whose type matches the selected type; the tag of each logo button
 * indexes this list.
 */
public anywheresoftware.b4a.objects.collections.List _newlist = null;
public com.ixdatia.xemtv.main _main = null;
public com.ixdatia.xemtv.channel _channel = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On the first creation only, this builds the process BA, registers this class's subs so
		// events can find them by name, and sets the layout scale from screen density.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.xemtv", "player");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				Common.Log("Killing previous instance (player).");
				p.finish();
			}
		}
		// full screen without a title bar
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Drops the shared reference to the previous instance's BA until afterFirstLayout provides
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		// Comes after requestFeature on purpose, because Android refuses window features once
		// content has been set.
		setContentView(layout);
		afterFirstLayout = false;
		// activity_create sizes views from the activity's width and height, so creation waits,
		// polling every 5 ms, until the layout has been measured.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
/**
 * Hands process-global setup to the main module; afterFirstLayout calls it on every creation.
 */
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * Raising "globals" runs _globals, which makes fresh view wrappers for this instance before
 * activity_create initializes them.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static Class<?> getObject() {
    return player.class;
}
/**
 * Only stores the intent so a later getIntent sees it; no event is raised.
 */
@Override
public void onNewIntent(Intent intent) {
		this.setIntent(intent);
}
@Override 
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Each click listener raises the item's event name, lowercased with BA.cul, plus "_click", and
 * passes the item title as the sender.
 */
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
     super.onCreateOptionsMenu(menu);
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		final MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
} 
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * An instance paused before afterFirstLayout has no _activity, so it returns early and raises
     * no pause without a create. Otherwise it raises activity_pause with UserClosed set from
     * isFinishing, and it keeps a weak reference only when the instance is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (player) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// The battery listener registered in activity_create goes with this instance.
		if (_pe != null)
			_pe.StopListening();
	}
	/**
	 * The resume event is posted instead of raised directly. During first creation activityBA is
	 * still null, and afterFirstLayout raises resume itself, so nothing is posted.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Carries a weak reference to the instance that resumed. run drops the message if another
     * instance has become current, or none is current, by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (player) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	
    }
	@Override
		protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Cached results of subExists; null means not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A true or null result from activity_keypress consumes the key, and false passes it on.
	 * _activity_keypress returns false for every key, so each key also reaches super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

/**
 * Re-posts itself every 5 ms while the width is 0. Once the layout has a size, it fixes the layout
 * params to that measured pixel size, so the root keeps it, and then runs creation.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * The order matters: the BA and wrapper come first, then globals so the view wrappers exist, then
 * activity_create. Resume is raised here only if this instance is still current, because a pause
 * during create cleared mostCurrent.
 */
private void afterFirstLayout() {
	activityBA = new BA(this, layout, processBA, "com.ixdatia.xemtv", "player");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
            initializeProcessGlobals();		
        initializeGlobals();
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
    Common.Log("** Activity (player) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (mostCurrent == null || this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    Common.Log("** Activity (player) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
/**
 * Builds the whole view tree from the measured activity size. The video and its overlays sit
 * inside myPanel, and the sliders, spinner, battery icon and size icon sit on the activity itself.
 * It then starts loading the channel link with the buffer timer running.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mypanel.Initialize(mostCurrent.activityBA,"myPanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mypanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (!mostCurrent._vv.IsInitialized()) { 
mostCurrent._vv.Initialize(mostCurrent.activityBA,"vv");};
mostCurrent._mypanel.AddView((android.view.View)(mostCurrent._vv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._blackpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypanel.AddView((android.view.View)(mostCurrent._blackpanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._blackpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._blackpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blackpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hori.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),"Hori");
// The channel bar is 60 px tall and placed 70 px above the bottom edge.
mostCurrent._mypanel.AddView((android.view.View)(mostCurrent._hori.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-70),mostCurrent._activity.getWidth(),(int) (60));
// Each logo takes 84 px (80 for the button and a 4 px gap), so 10 channels give 840 px of
// scrollable content.
mostCurrent._hori.getPanel().setWidth(mostCurrent._channel._totalchannel*84);
mostCurrent._hori.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._newlist.Initialize();
// keep only the channels of the selected type
{
final double step56 = 1;
final double limit56 = mostCurrent._channel._ls.getSize()-1;
// Runs i from 0 to size minus 1; an empty list gives a limit of -1 and no passes.
for (int i = (int) (0); (step56 > 0 && i <= limit56) || (step56 < 0 && i >= limit56); i = (int) (i + step56)) {
// channel._content is shared module state, and after the loop it holds the last row of _ls.
mostCurrent._channel._content = (String[])(mostCurrent._channel._ls.Get(i));
if ((mostCurrent._channel._content[(int) (3)]).equals(mostCurrent._channel._channeltype)) { 
mostCurrent._newlist.Add((Object)(mostCurrent._channel._content));};
 }
};
// one logo button per channel in the scroll bar; the tag holds the list index
{
final double step64 = 1;
final double limit64 = mostCurrent._newlist.getSize()-1;
for (int i = (int) (0); (step64 > 0 && i <= limit64) || (step64 < 0 && i >= limit64); i = (int) (i + step64)) {
mostCurrent._newcontent = (String[])(mostCurrent._newlist.Get(i));
anywheresoftware.b4a.objects.ButtonWrapper _button = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every logo button uses the event name "button", so _button_click serves them all and finds the
// pressed one through Sender.
_button.Initialize(mostCurrent.activityBA,"button");
_button.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._newcontent[(int) (2)]+".png").getObject()));
_button.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Buttons sit side by side at x = i*84, so index 3 starts at 252.
mostCurrent._hori.getPanel().AddView((android.view.View)(_button.getObject()),(int) (i*84),(int) (0),(int) (80),(int) (60));
_button.setTag((Object)(i));
 }
};
// The bar stays hidden and disabled until the overlay is shown.
mostCurrent._hori.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hori.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(mostCurrent._hori.getObject());
// HorizontalScrollView has no wrapper property for its scrollbar, so reflection calls
// setHorizontalScrollBarEnabled(false).
_reflector.RunMethod2("setHorizontalScrollBarEnabled",String.valueOf(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
mostCurrent._caption.Initialize(mostCurrent.activityBA,"Caption");
// The caption is a 40 px strip across the top.
mostCurrent._mypanel.AddView((android.view.View)(mostCurrent._caption.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (40));
mostCurrent._caption.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._caption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._caption.setTextSize((float) (16));
mostCurrent._caption.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._adlabel.Initialize(mostCurrent.activityBA,"AdLabel");
// Added at zero size, then sized in dip and centred at the bottom: with a width of 1280 and a
// label of 600 px, left = 640 - 300 = 340.
mostCurrent._mypanel.AddView((android.view.View)(mostCurrent._adlabel.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._adlabel.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._adlabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adlabel.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._adlabel.getWidth()/(double)2));
mostCurrent._adlabel.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._adlabel.getHeight()));
mostCurrent._adlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._adlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._adlabel.setTextSize((float) (20));
mostCurrent._adlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._adlabel.setText("Hãy hỗ trợ chúng tôi");
mostCurrent._adlabel.BringToFront();
// Volume bar: 20 by 200 dip, raising events with the prefix "volumebar".
mostCurrent._volumebar.initialize(mostCurrent.activityBA,"Player","volumebar",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),"speaker.png",15);
// Placed 50 dip from the right edge and centred vertically, with top = H/2 - 100 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._volumebar.getPanelView().getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (mostCurrent._activity.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._volumebar.setControlsActive(anywheresoftware.b4a.keywords.Common.False);
// The last argument, 255, matches the division by 255 in _brightbar_valuechanged.
mostCurrent._brightbar.initialize(mostCurrent.activityBA,"Player","brightbar",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),"light.png",255);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._brightbar.getPanelView().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._activity.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// Both bars ignore touches until _mypanel_click turns their controls on.
mostCurrent._brightbar.setControlsActive(anywheresoftware.b4a.keywords.Common.False);
// Playback starts at once. The 1 s buffer timer shows loading messages until vv_prepared or
// vv_error turns it off.
mostCurrent._vv.LoadVideo("http",mostCurrent._channel._link);
_checkbuffertimer.Initialize(processBA,"CheckBufferTimer",(long) (1000));
_checkbuffertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Ticks each second to count _captiontime down; it is off until the overlay is shown.
_showcaptiontimer.Initialize(processBA,"ShowCaptionTimer",(long) (1000));
_showcaptiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A 3 s timer that _windowsizetimer_tick turns off after its first tick, so it works as a
// one-shot.
_windowsizetimer.Initialize(processBA,"windowsizetimer",(long) (3000));
_windowsizetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinning.Initialize(mostCurrent.activityBA,"");
// An 80 by 80 spinner centred on the screen (left = W/2 - 40).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spinning.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-40),(int) (mostCurrent._activity.getHeight()/(double)2-40),(int) (80),(int) (80));
mostCurrent._spinning.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinning.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinning.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._batteryicon.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._batteryicon.getObject()),(int) (mostCurrent._activity.getWidth()-50),(int) (0),(int) (42),(int) (20));
// Centres the 20 px icon in the 40 px caption strip, which gives top = 20 - 10 = 10.
mostCurrent._batteryicon.setTop((int) ((mostCurrent._caption.getHeight()/(double)2)-(mostCurrent._batteryicon.getHeight()/(double)2)));
mostCurrent._batteryicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Bound to the process BA with the prefix "pe", so battery changes arrive in _pe_batterychanged.
mostCurrent._pe.Initialize(processBA,"pe");
mostCurrent._batteryicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._windowsize.Initialize(mostCurrent.activityBA,"");
// A 71 by 52 icon centred on the screen; the int cast truncates W/2 - 35.5.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._windowsize.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-35.5),(int) ((mostCurrent._activity.getHeight()/(double)2)-26),(int) (71),(int) (52));
mostCurrent._windowsize.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._windowsize.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scalesize.png").getObject()));
mostCurrent._windowsize.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nosignal.Initialize(mostCurrent.activityBA,"nosignal");
// A square with side H - 80, centred horizontally at the top; with H = 720 the side is 640 and
// left = W/2 - 320.
mostCurrent._mypanel.AddView((android.view.View)(mostCurrent._nosignal.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-(mostCurrent._activity.getHeight()-80)/(double)2),(int) (0),(int) (mostCurrent._activity.getHeight()-80),(int) (mostCurrent._activity.getHeight()-80));
mostCurrent._nosignal.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nosignal.png").getObject()));
mostCurrent._nosignal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._nosignal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nosignal.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Keeps the screen on while watching. The lock is released in _activity_pause and taken again in
// _activity_resume.
mostCurrent._phonewake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * BACK stops the stream before finishing. The volume keys only move the stored volume and the bar,
 * because SetVolume is called only from _volumebar_valuechanged. MENU toggles the overlay.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._vv.Stop();
mostCurrent._activity.Finish();
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
// Steps stay within 0 and the music stream's maximum, which Phone reports.
if (mostCurrent._channel._currentvolume<mostCurrent._phone1.GetMaxVolume(mostCurrent._phone1.VOLUME_MUSIC)) { 
mostCurrent._channel._currentvolume = (int) (mostCurrent._channel._currentvolume+1);
mostCurrent._volumebar.setValue(mostCurrent._channel._currentvolume);
 };
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
if (mostCurrent._channel._currentvolume>0) { 
mostCurrent._channel._currentvolume = (int) (mostCurrent._channel._currentvolume-1);
mostCurrent._volumebar.setValue(mostCurrent._channel._currentvolume);
 };
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (_isshowing==anywheresoftware.b4a.keywords.Common.False) { 
_mypanel_click();
 }else {
_hidecaption();
 };
 };
// Returning false lets every key go on to the default handling.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._phonewake.ReleaseKeepAlive();
return "";
}
/**
 * A stored volume of 0 is replaced by the original volume. Brightness falls back to the original
 * unless the user has moved the bar in this process, because _changedbrightness is only ever set
 * to true here. It ends by showing the overlay, which only happens once the stream is running.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._phonewake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._channel._currentvolume==0) { 
mostCurrent._channel._currentvolume = mostCurrent._channel._originalvolume;};
mostCurrent._volumebar.setValue(mostCurrent._channel._currentvolume);
if (mostCurrent._channel._changedbrightness==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._channel._currentbrightness = mostCurrent._channel._originalbrightness;};
mostCurrent._brightbar.setValue(mostCurrent._channel._currentbrightness);
_mypanel_click();
return "";
}
/**
 * The screen brightness is Max(value, 5)/255, so the bar never blanks the screen: 0 gives about
 * 0.02 and 255 gives 1.0. The raw value is stored, and the countdown is reset so the overlay stays
 * up while sliding.
 */
public static String  _brightbar_valuechanged(int _value,boolean _userchanged) throws Exception{
_captiontime = (int) (5);
mostCurrent._channel._changedbrightness = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (anywheresoftware.b4a.keywords.Common.Max(_value,5)/(double)255));
mostCurrent._channel._currentbrightness = _value;
return "";
}
/**
 * Switches channels without leaving the screen. The tag of the clicked button is an index into
 * _newlist, whose row gives the caption (column 0) and the trimmed link (column 4). The counter
 * and buffer timer restart so the loading messages begin again.
 */
public static String  _button_click() throws Exception{
_buffercounter = (int) (0);
mostCurrent._nosignal.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nosignal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinning.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinning.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._caption.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.objects.ButtonWrapper _clicked = new anywheresoftware.b4a.objects.ButtonWrapper();
_clicked.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._newcontent = (String[])(mostCurrent._newlist.Get((int)(BA.ObjectToNumber(_clicked.getTag()))));
mostCurrent._channel._channelcaption = mostCurrent._newcontent[(int) (0)];
mostCurrent._channel._link = mostCurrent._newcontent[(int) (4)].trim();
mostCurrent._vv.LoadVideo("http",mostCurrent._channel._link);
_checkbuffertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Counts only the ticks while not playing, and each tick sets the default text first, then a later
 * message overrides it. With ticks 1 s apart, counter 0 to 6 names the channel, 7 to 14, 15 to 19
 * and 20 to 25 each show a different hint, and 26 or more suggests reloading.
 */
public static String  _checkbuffertimer_tick() throws Exception{
if (mostCurrent._vv.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._spinning.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinning.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._caption.setText("Đang nạp kênh "+mostCurrent._channel._channelcaption+", vui lòng đợi...");
if (_buffercounter>6 && _buffercounter<15) { 
mostCurrent._caption.setText("Thời gian nạp kênh phụ thuộc vào tốc độ đường truyền");
 };
if (_buffercounter>14 && _buffercounter<20) { 
mostCurrent._caption.setText("Thời gian nạp kênh cũng tùy thuộc vào đài phát");
 };
if (_buffercounter>19 && _buffercounter<26) { 
mostCurrent._caption.setText("Vẫn đang nạp kênh, có lẽ bạn cần đợi thêm một chút");
 };
if (_buffercounter>25) { 
mostCurrent._caption.setText("Có thể thử lại bằng cách thoát ra và nạp lại kênh");
 };
_buffercounter = (int) (_buffercounter+1);
 };
return "";
}
/**
 * Makes fresh wrapper objects for the new instance and resets the per-instance values: Standard
 * layout, both flags false, counter 0 and a caption time of 5.
 */
public static String  _globals() throws Exception{
mostCurrent._vv = new vitamiowrap();
mostCurrent._mypanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._blackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pe = new anywheresoftware.b4a.phone.PhoneEvents();
mostCurrent._caption = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hori = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._screenlayout = "";
mostCurrent._screenlayout = "Standard";
_isrunning = false;
_isshowing = false;
_isrunning = anywheresoftware.b4a.keywords.Common.False;
_isshowing = anywheresoftware.b4a.keywords.Common.False;
_buffercounter = 0;
_buffercounter = (int) (0);
_standardw = 0;
_standardh = 0;
mostCurrent._phonewake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._spinning = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._batteryicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._windowsize = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._volumebar = new com.ixdatia.wetv.vseekbar();
mostCurrent._brightbar = new com.ixdatia.wetv.vseekbar();
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._nosignal = new anywheresoftware.b4a.objects.ButtonWrapper();
_lastposition = 0;
_captiontime = 0;
_captiontime = (int) (5);
mostCurrent._newlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._newcontent = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._newcontent,"");
return "";
}
/**
 * Hides the caption, the battery icon and the channel bar, and turns off the bar controls. The
 * size icon is left to its own timer.
 */
public static String  _hidecaption() throws Exception{
_showcaptiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_isshowing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._batteryicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._caption.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._volumebar.setControlsActive(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._brightbar.setControlsActive(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._batteryicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hori.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hori.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Scrolling the channel bar resets the countdown so the overlay does not hide mid-scroll.
 */
public static String  _hori_scrollchanged(int _position) throws Exception{
_captiontime = (int) (5);
return "";
}
/**
 * Does nothing before the first vv_prepared. After that, each call sets the countdown back to 5,
 * so repeated taps keep the overlay up.
 */
public static String  _mypanel_click() throws Exception{
if (_isrunning==anywheresoftware.b4a.keywords.Common.True) { 
_isshowing = anywheresoftware.b4a.keywords.Common.True;
_captiontime = (int) (5);
mostCurrent._caption.setText("Đang xem kênh "+mostCurrent._channel._channelcaption);
_showcaptiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._caption.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._hori.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._hori.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._volumebar.setControlsActive(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._brightbar.setControlsActive(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._batteryicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Each branch also shows the matching size icon and starts the 3 s timer to hide it. A value
 * matching none of the three names changes nothing.
 */
public static String  _mypanel_longclick() throws Exception{
if (_isrunning==anywheresoftware.b4a.keywords.Common.True) { 
// cycles the video size: Standard -> Zoom -> Original -> Standard
switch (BA.switchObjectToInt(mostCurrent._screenlayout,"Standard","Zoom","Original")) {
// Standard to Zoom: the video view fills the whole activity.
case 0: {
mostCurrent._vv.setWidth(mostCurrent._activity.getWidth());
mostCurrent._vv.setHeight(mostCurrent._activity.getHeight());
mostCurrent._vv.setTop((int) (0));
mostCurrent._vv.setLeft((int) (0));
mostCurrent._screenlayout = "Zoom";
mostCurrent._windowsize.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zoomsize.png").getObject()));
mostCurrent._windowsize.setVisible(anywheresoftware.b4a.keywords.Common.True);
_windowsizetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Zoom to Original: the video's own size, centred; a 640 by 360 video on 1280 by 720 gets left 320
// and top 180.
case 1: {
mostCurrent._vv.setWidth(mostCurrent._vv.getVideoWidth());
mostCurrent._vv.setHeight(mostCurrent._vv.getVideoHeight());
mostCurrent._vv.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._vv.getVideoHeight()/(double)2)));
mostCurrent._vv.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._vv.getVideoWidth()/(double)2)));
mostCurrent._screenlayout = "Original";
mostCurrent._windowsize.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"originalsize.png").getObject()));
mostCurrent._windowsize.setVisible(anywheresoftware.b4a.keywords.Common.True);
_windowsizetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Original to Standard: the size saved in vv_prepared, centred.
case 2: {
mostCurrent._vv.setWidth(_standardw);
mostCurrent._vv.setHeight(_standardh);
mostCurrent._vv.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(_standardh/(double)2)));
mostCurrent._vv.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(_standardw/(double)2)));
mostCurrent._screenlayout = "Standard";
mostCurrent._windowsize.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scalesize.png").getObject()));
mostCurrent._windowsize.setVisible(anywheresoftware.b4a.keywords.Common.True);
_windowsizetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
return "";
}
/**
 * Behaves like a tap on the video, so after an error that happened before any successful
 * preparation it does nothing, because _isrunning is still false.
 */
public static String  _nosignal_click() throws Exception{
_mypanel_click();
return "";
}
/**
 * The icon is picked from ranges of the raw level: 10 or less, then 11 to 20 up to 51 to 60, then
 * 61 to 80, 81 to 90 and above 90. For example, 75 shows battery_80.png.
 */
public static String  _pe_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_level<11) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_10.png").getObject()));};
if (_level>10 && _level<21) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_20.png").getObject()));};
if (_level>20 && _level<31) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_30.png").getObject()));};
if (_level>30 && _level<41) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_40.png").getObject()));};
if (_level>40 && _level<51) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_50.png").getObject()));};
if (_level>50 && _level<61) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_60.png").getObject()));};
if (_level>60 && _level<81) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_80.png").getObject()));};
if (_level>80 && _level<91) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_90.png").getObject()));};
if (_level>90) { 
mostCurrent._batteryicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"battery_100.png").getObject()));};
return "";
}
/**
 * Creates the three timers once per process; activity_create later binds them to processBA with
 * their intervals.
 */
public static String  _process_globals() throws Exception{
_checkbuffertimer = new anywheresoftware.b4a.objects.Timer();
_showcaptiontimer = new anywheresoftware.b4a.objects.Timer();
_windowsizetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The overlay hides on the tick that brings the count to exactly 0, so from 5 it hides on the
 * fifth second.
 */
public static String  _showcaptiontimer_tick() throws Exception{
_captiontime = (int) (_captiontime-1);
if (_captiontime==0) { 
_hidecaption();};
return "";
}
/**
 * Sets the music stream volume without showing the system volume panel, keeps the value in the
 * channel module and restarts the overlay countdown.
 */
public static String  _volumebar_valuechanged(int _value,boolean _userchanged) throws Exception{
_captiontime = (int) (5);
mostCurrent._phone1.SetVolume(mostCurrent._phone1.VOLUME_MUSIC,_value,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._channel._currentvolume = _value;
return "";
}
/**
 * Reacts only to MediaPlayer.MEDIA_ERROR_UNKNOWN; other codes are ignored. It blacks out the
 * video, stops the spinner and both caption and buffer timers, and brings the no-signal button and
 * the channel bar to the front so another channel can be picked.
 */
public static String  _vv_error(int _what,int _extra) throws Exception{
if (_what==android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN) { 
mostCurrent._adlabel.RemoveView();
mostCurrent._blackpanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blackpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._caption.setText("");
mostCurrent._caption.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinning.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinning.setVisible(anywheresoftware.b4a.keywords.Common.False);
_checkbuffertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_showcaptiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nosignal.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nosignal.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nosignal.BringToFront();
mostCurrent._hori.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._hori.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._hori.BringToFront();
 };
return "";
}
/**
 * Runs when the stream is ready. It uncovers and shows the video, centres it at its current size,
 * removes the support label, shows the resize tip and marks the player as running. It also starts
 * the caption countdown and stops the loading messages.
 */
public static String  _vv_prepared() throws Exception{
mostCurrent._blackpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blackpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// 16: high video quality
mostCurrent._vv.VideoQuality(16);
mostCurrent._vv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinning.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinning.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Taken from the view's size at this moment; if a new channel prepares while the layout is Zoom or
// Original, that size becomes the Standard size.
_standardw = mostCurrent._vv.getWidth();
_standardh = mostCurrent._vv.getHeight();
mostCurrent._vv.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(_standardh/(double)2)));
mostCurrent._vv.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(_standardw/(double)2)));
mostCurrent._adlabel.RemoveView();
mostCurrent._caption.setText("Mẹo: Bấm và giữ màn hình một lúc để thay đổi kích thước");
_isrunning = anywheresoftware.b4a.keywords.Common.True;
// The tip hides after 5 ticks, even when the countdown ran down while the channel loaded.
_captiontime = (int) (5);
_showcaptiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_checkbuffertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the size icon and turns itself off, so the icon shows for 3 s after each size change.
 */
public static String  _windowsizetimer_tick() throws Exception{
mostCurrent._windowsize.setVisible(anywheresoftware.b4a.keywords.Common.False);
_windowsizetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
