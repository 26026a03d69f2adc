/*
 * Hosts the full-screen video player. Each Activity lifecycle callback is handed to the BA event
 * runtime, which dispatches by name to the static underscore handlers such as _activity_create,
 * _vv_prepared and the timer ticks. onCreate posts WaitForLayout, which waits until the root
 * layout has a size and then calls afterFirstLayout; that runs _globals to allocate the view
 * wrappers and raises activity_create, which builds the views, picks the channels for the bottom
 * strip and starts loading the channel module's stream. The handlers share static state:
 * _videoprepared gates taps and long presses, _hidecountdown counts caption timer ticks before the
 * controls hide, and _bufferticks picks the loading message. Volume, brightness and quality are
 * saved to psetting.wtv when Back is pressed and read back on the next create.
 */
package com.ixdatia.wetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import com.madelephantstudios.MESAppLovin.MESAppLovin;

import forum.b4a.vitamio.vitamiowrap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class player extends Activity implements B4AActivity{
	/**
	 * The instance that currently receives events. The static handlers reach every view through
	 * it, so it must be set before any of them runs. onPause sets it to null, and onCreate and
	 * onResume set it again.
	 */
	public static player mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width, which stops the polling.
	 * Each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes. It decides whether onCreate
	 * builds a new processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so an earlier player left in the background is closed. The reference is weak so
     * the old Activity can still be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether the activity_keypress and activity_keyup handlers exist. Null
     * means the lookup has not run yet, so it runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Shared timers created by _process_globals. Each is initialized in _activity_create with its
     * tick event name and interval, and the handlers start and stop them.
     */
    public static Timer bufferTimer = null;
    public static Timer captionTimer = null;
    public static Timer windowSizeTimer = null;
    public static Timer bannerTimer = null;
    /**
     * Current scaling mode, cycled by _mypanel_longclick through Standard, Zoom and Original.
     */
    public static String _zoommode = "";
    /**
     * True once the stream is prepared. Until then, taps and long presses on the main panel do
     * nothing.
     */
    public static boolean _videoprepared = false;
    public static boolean _controlsshown = false;
    /**
     * Set by _vv_error and cleared by _vv_prepared. While it is set, showing the controls keeps
     * the caption hidden.
     */
    public static boolean _playbackfailed = false;
    /**
     * Seconds spent waiting for playback, counted by the buffer timer's one-second ticks. It goes
     * back to 0 whenever a stream is loaded again, and it picks which loading message the caption
     * shows.
     */
    public static int _bufferticks = 0;
    /**
     * Size of the video view captured in _vv_prepared. It is restored when the zoom cycle returns
     * to Standard.
     */
    public static int _videowidth = 0;
    public static int _videoheight = 0;
    public static int _hidedelay = 0;
    /**
     * Channel button size, chosen from the screen width in _activity_create. The quality icons
     * reuse the same size.
     */
    public static int _buttonwidth = 0;
    public static int _buttonheight = 0;
    /**
     * Length in pixels of the volume and brightness bars. The refresh icon side comes from
     * _refreshsize.
     */
    public static int _controllength = 0;
    public static int _refreshsize = 0;
    /**
     * Caption timer ticks left before the controls hide. Every interaction with a control sets it
     * back to 5.
     */
    public static int _hidecountdown = 0;
    /**
     * Channel entry being played, as a String array. The handlers read element 0 as the name, 2 as
     * the asset image name, 3 as the group and 4 as the stream URL.
     */
    public static String[] _currentchannel = null;
    /**
     * "high" or "low". It is saved with the settings and picks both the quality icons and the
     * value passed to VideoQuality.
     */
    public static String _quality = "";
    /**
     * Music stream volume, from 0 to the stream maximum, and screen brightness, from 0 to 255.
     * Both are mirrored in the two bars and saved on Back.
     */
    public static int _volume = 0;
    public static int _brightness = 0;

    public Common __c = null;
    public vitamiowrap _videoview = null;
    public PanelWrapper _mainpanel = null;
    public PanelWrapper _blackpanel = null;
    public PanelWrapper _adpanel = null;
    public PhoneEvents _phoneevents = null;
    public LabelWrapper _caption = null;
    public HorizontalScrollViewWrapper _channelscroll = null;
    public Phone.PhoneWakeState _wakestate = null;
    public ProgressBarWrapper _loadingbar = null;
    public ImageViewWrapper batteryIcon = null;
    public ImageViewWrapper scaleIcon = null;
    public ImageViewWrapper highIcon = null;
    public ImageViewWrapper lowIcon = null;
    public ImageViewWrapper _refreshicon = null;
    public vseekbar _volumebar = null;
    public vseekbar _brightbar = null;
    public Phone _phone = null;
    public ButtonWrapper _nosignalbutton = null;
    /**
     * Channel entries shown as buttons, in button order. A button's tag is its index here.
     */
    public List _channelitems = null;
    public Map _settingsmap = null;
    public MESAppLovin _admanager = null;
    public main _main = null;
    public channel _channels = null;
    public installplugin _installplugin = null;
    public help _help = null;
    public bootreceiver _bootreceiver = null;

    /**
     * Creates the process-wide BA only on the first creation; a later creation instead finishes a
     * previous instance that paused without finishing. The title and fullscreen window features
     * are set before setContentView, as Android requires for requestFeature. The activity is not
     * usable yet, because layout completes asynchronously and WaitForLayout then calls
     * afterFirstLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.wetv", "player");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                Common.Log("Killing previous instance (player).");
                p.finish();
            }
        }
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Stays null until afterFirstLayout stores a weak reference to this instance's activity
        // BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The first layout check runs 5 ms later. WaitForLayout keeps reposting itself every 5 ms
        // until the layout has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }
public static Class<?> getObject() {
		return player.class;
	}
	/**
	 * Forwards key presses to _activity_keypress. A null or true result consumes the key;
	 * otherwise the key goes on. Because _activity_keypress returns false, keys also reach
	 * super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
if (onKeySubExist == null)
 onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    if (res == null || res == true) return true;
    }
        return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern for key releases with the activity_keyup event. If no such handler exists, the
	 * release goes straight to super.onKeyUp.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			 onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		    if (res == null || res == true) return true;
		    }
		        return super.onKeyUp(keyCode, event); 
	}
	/**
	 * Only replaces the stored intent; the running player is neither rebuilt nor told.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    /**
     * Returns early if the pause comes before afterFirstLayout created the wrapper, since no
     * create event has run. Otherwise it raises activity_pause with whether the activity is
     * finishing, marks the process paused and clears mostCurrent. A pause that does not finish the
     * activity is remembered in previousOne, so a later onCreate can finish this instance.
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
	/**
	 * Clears previousOne so a later onCreate does not try to finish an instance that is already
	 * destroyed.
	 */
	@Override 
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// The battery listener registered in activity_create goes with this instance.
		if (_phoneevents != null)
			_phoneevents.StopListening();
	}
/**
 * Resume is raised through a posted message only after afterFirstLayout has made activityBA.
 * Before that, afterFirstLayout raises activity_resume itself after the create event.
 */
@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
    /**
     * Posted resume step that holds the activity weakly. It skips the event if another instance
     * became mostCurrent, or if mostCurrent was cleared by a pause, before it ran.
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
            Common.Log("** Activity (player) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Raises the globals event, which runs _globals to allocate this instance's view wrappers. It
     * must run before activity_create touches those wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Delegates to main.initializeProcessGlobals.
 */
public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
	}

    /**
     * Menu items are collected here. They become real menu entries only when Android calls
     * onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	/**
	 * With no collected items, no options menu is shown because the method returns false. Each
	 * item's click raises its lower-cased event name plus "_click", and the listener is attached
	 * whether or not the item has an icon.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}
/**
 * Click listener bound to one menu item. It passes the item title as the sender and always reports
 * the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
			player.processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Polls every 5 ms until the root layout has a width, then fixes the layout params to that
 * measured size and runs afterFirstLayout. The afterFirstLayout flag stops stale posts from
 * running it twice.
 */
private static class WaitForLayout implements Runnable {
	@Override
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
     * The order matters: the activity BA and wrapper must exist before the globals event allocates
     * the views, and _globals must run before activity_create uses them. ViewWrapper.lastId is
     * reset so view ids start over for this instance. Resume is raised here only if this instance
     * is still current, meaning no onPause ran while waiting for layout.
     */
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "com.ixdatia.wetv", "player");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (player) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (mostCurrent != null && this == mostCurrent) {
			processBA.setActivityPaused(false);
            Common.Log("** Activity (player) Resume **");
            processBA.raiseEvent(null, "activity_resume");
		}
    }
	/**
	 * Builds the whole player screen. It restores the settings, applies brightness and volume, and
	 * adds the video view, black cover, channel strip, caption, side bars, loading spinner, icons
	 * and ad panel. It then starts loading the current stream along with the buffer and banner
	 * timers. Overlay views start hidden, and taps reveal them only after _vv_prepared.
	 */
	public static String _activity_create(boolean _firsttime) throws Exception{
// Restore the saved player settings, or fall back to the values kept by the channel module
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternal(),"psetting.wtv")==mostCurrent.__c.True) { 
// ReadMap replaces the map just initialized with the one read from the file. Its keys match those
// written by _savesettings.
mostCurrent._settingsmap.Initialize();
mostCurrent._settingsmap = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternal(),"psetting.wtv");
_volume = (int)(BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("volume"))));
_brightness = (int)(BA.ObjectToNumber(mostCurrent._settingsmap.Get((Object)("brightness"))));
mostCurrent._quality = String.valueOf(mostCurrent._settingsmap.Get((Object)("quality")));
 }else {
_volume = mostCurrent._channels._savedvolume;
_brightness = mostCurrent._channels._savedbrightness;
mostCurrent._quality = "high";
 };
// Brightness is scaled from 0-255 to 0-1 with a floor of 5, so the screen keeps some light. A
// saved 0 gives 5/255 ≈ 0.02, and 200 gives 200/255 ≈ 0.78.
mostCurrent._phone.SetScreenBrightness(processBA,(float)((mostCurrent.__c.Max(_brightness,5))/(double)255));
mostCurrent._phone.SetVolume(mostCurrent._phone.STREAM_MUSIC,_volume,mostCurrent.__c.False);
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"myPanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float)(100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float)(100),mostCurrent.activityBA));
// The video view is initialized only if it is not already. It is then placed full size inside the
// main panel, which covers the activity and carries the myPanel event name.
if (mostCurrent._videoview.IsInitialized()==mostCurrent.__c.False) { 
mostCurrent._videoview.Initialize(mostCurrent.activityBA,"vv");
 };
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._videoview.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float)(100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float)(100),mostCurrent.activityBA));
// Black panel with no event name, added over the video and hidden. _vv_error shows it to cover the
// video area, and _vv_prepared hides it.
mostCurrent._blackpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._blackpanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._blackpanel.setColor(mostCurrent.__c.Colors.Black);
mostCurrent._blackpanel.setEnabled(mostCurrent.__c.False);
mostCurrent._blackpanel.setVisible(mostCurrent.__c.False);
// Channel strip spanning the full width with the event name Hori, so its scroll changes go to
// _hori_scrollchanged.
mostCurrent._channelscroll.Initialize(mostCurrent.activityBA,mostCurrent.__c.PerXToCurrent((float)(100),mostCurrent.activityBA),"Hori");
// Channel button and refresh icon sizes depend on the screen width
if (mostCurrent._activity.getWidth()<321) { 
// The three width checks run in turn, so a wide screen matches more than one and the last match
// wins. A width of 800 sets 50/35/40 at the second check, then 80/60/50 at the third.
_buttonwidth = (int) (40);
_buttonheight = (int) (30);
_refreshsize = (int) (30);
 };
if (mostCurrent._activity.getWidth()>321) { 
_buttonwidth = (int) (50);
_buttonheight = (int) (35);
_refreshsize = (int) (40);
 };
if (mostCurrent._activity.getWidth()>480) { 
_buttonwidth = (int) (80);
_buttonheight = (int) (60);
_refreshsize = (int) (50);
 };
// The strip sits 10 px above the bottom edge. With a height of 720 and a button height of 60, its
// top is 720 - 70 = 650.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._channelscroll.getObject()),(int) (0),(int) ((mostCurrent._activity.getHeight()-(_buttonheight+10))),mostCurrent._activity.getWidth(),_buttonheight);
// The scroll panel width fits the visible count of buttons, each at button width plus a 4 px gap.
// Twelve channels at width 80 give 12 × 84 = 1008.
mostCurrent._channelscroll.getPanel().setWidth((int) (mostCurrent._channels._visiblecount*(_buttonwidth+4)));
mostCurrent._channelscroll.setColor(mostCurrent.__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._channelitems.Initialize();
// "FV" lists the favorites in their saved order, any other filter matches the channel group
if (mostCurrent._channels._filtermode.equals("FV")) { 
// Favorites mode matches each saved name against element 0 of every channel. The strip therefore
// follows favorites order, and a name that matches no channel adds nothing. The loops use the
// channel module's _currentchannel as scratch, leaving it at the last entry scanned.
final int favoritesLimit = mostCurrent._channels._favorites.getSize()-1;
for (int _k = 0 ; _k <= favoritesLimit; _k++) {
final String _chname = String.valueOf(mostCurrent._channels._favorites.Get(_k));
final int channelsLimit = mostCurrent._channels._channellist.getSize()-1;
for (int _i = 0 ; _i <= channelsLimit; _i++) {
mostCurrent._channels._currentchannel = (String[])(mostCurrent._channels._channellist.Get(_i));
if (mostCurrent._channels._currentchannel[(int) (0)].equals(_chname)) { 
mostCurrent._channelitems.Add((Object)(mostCurrent._channels._currentchannel));
 };
 }
 }
 }else {
// Other filters keep the channels whose element 3 equals the filter string, in channel-list order.
final int channelsLimit = mostCurrent._channels._channellist.getSize()-1;
for (int _j = 0 ; _j <= channelsLimit; _j++) {
mostCurrent._channels._currentchannel = (String[])(mostCurrent._channels._channellist.Get(_j));
if (mostCurrent._channels._currentchannel[(int) (3)].equals(mostCurrent._channels._filtermode)) { 
mostCurrent._channelitems.Add((Object)(mostCurrent._channels._currentchannel));
 };
 }
 };
// Adds one button per kept entry, with its background loaded from the asset named by element 2
// plus ".png". Button n sits at x = n × (width + 4), so with width 80 the third button (n = 2)
// starts at 168. All buttons share the event name button, so taps reach _button_click.
final int itemsLimit = mostCurrent._channelitems.getSize()-1;
for (int _n = 0 ; _n <= itemsLimit; _n++) {
mostCurrent._currentchannel = (String[])(mostCurrent._channelitems.Get(_n));
ButtonWrapper _button = new ButtonWrapper();
_button.Initialize(mostCurrent.activityBA,"button");
_button.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),mostCurrent._currentchannel[(int) (2)]+".png").getObject()));
_button.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent._channelscroll.getPanel().AddView((android.view.View)(_button.getObject()),(int) ((_buttonwidth+4)*_n),(int) (0),_buttonwidth,_buttonheight);
// The tag is the index into channelItems, read back in button_Click
_button.setTag((Object)(_n));
 }
// The strip starts hidden and disabled. Its horizontal scroll bar is turned off by calling
// setHorizontalScrollBarEnabled(false) through reflection.
mostCurrent._channelscroll.setEnabled(mostCurrent.__c.False);
mostCurrent._channelscroll.setVisible(mostCurrent.__c.False);
Reflection _r = new Reflection();
_r.Target = (Object)(mostCurrent._channelscroll.getObject());
_r.RunMethod2("setHorizontalScrollBarEnabled",String.valueOf(mostCurrent.__c.False),"java.lang.boolean");
// Caption bar across the top, 40 px high on a translucent black background. It shows the loading
// messages, the channel name and the tip text.
mostCurrent._caption.Initialize(mostCurrent.activityBA,"Caption");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._caption.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (40));
mostCurrent._caption.setColor(mostCurrent.__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._caption.setTextColor(mostCurrent.__c.Colors.White);
mostCurrent._caption.setTextSize((float) (16));
mostCurrent._caption.setGravity((int) (mostCurrent.__c.Gravity.CENTER_HORIZONTAL+mostCurrent.__c.Gravity.CENTER_VERTICAL));
// Bar length follows the same width steps as the buttons: 140, 160 or 200 dip.
if (mostCurrent._activity.getWidth()<321) { 
_controllength = mostCurrent.__c.DipToCurrent((int) (140));
 };
if (mostCurrent._activity.getWidth()>321) { 
_controllength = mostCurrent.__c.DipToCurrent((int) (160));
 };
if (mostCurrent._activity.getWidth()>480) { 
_controllength = mostCurrent.__c.DipToCurrent((int) (200));
 };
// The volume bar's maximum is the music stream's maximum volume, so bar values can go straight to
// SetVolume. The bar sits 50 dip from the right edge and is centered vertically: a height of 720
// and a length of 400 give a top of 360 - 200 = 160. Its controls start inactive.
mostCurrent._volumebar.initialize(mostCurrent.activityBA,"Player","volumebar",mostCurrent.__c.DipToCurrent((int) (20)),_controllength,"speaker.png",mostCurrent._phone.GetMaxVolume(mostCurrent._phone.STREAM_MUSIC));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._volumebar.getPanelView().getObject()),(int) (mostCurrent._activity.getWidth()-mostCurrent.__c.DipToCurrent((int) (50))),(int) ((mostCurrent._activity.getHeight()/(double)2)-(_controllength/(double)2)),mostCurrent.__c.DipToCurrent((int) (20)),_controllength);
mostCurrent._volumebar.setControlsActive(mostCurrent.__c.False);
// Brightness bar with a maximum of 255 to match the brightness scale, placed 30 dip from the left
// edge at the same height.
mostCurrent._brightbar.initialize(mostCurrent.activityBA,"Player","brightbar",mostCurrent.__c.DipToCurrent((int) (20)),_controllength,"light.png",(int) (255));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._brightbar.getPanelView().getObject()),mostCurrent.__c.DipToCurrent((int) (30)),(int) ((mostCurrent._activity.getHeight()/(double)2)-(_controllength/(double)2)),mostCurrent.__c.DipToCurrent((int) (20)),_controllength);
mostCurrent._brightbar.setControlsActive(mostCurrent.__c.False);
// Loading starts here with the channel module's stream URL. The buffer timer ticks every second
// until _vv_prepared stops it, while the caption and window-size timers are only set up and stay
// off.
mostCurrent._videoview.LoadVideo("http",mostCurrent._channels._streamurl);
player.bufferTimer.Initialize(processBA,"CheckBufferTimer",(long) (1000));
player.bufferTimer.setEnabled((mostCurrent.__c.True));
player.captionTimer.Initialize(processBA,"ShowCaptionTimer",(long) (1000));
player.captionTimer.setEnabled((mostCurrent.__c.False));
player.windowSizeTimer.Initialize(processBA,"windowsizetimer",(long) (3000));
player.windowSizeTimer.setEnabled((mostCurrent.__c.False));
// 80×80 spinner centered on screen: a width of 1280 gives left 640 - 40 = 600. It stays hidden
// until a load shows it.
mostCurrent._loadingbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._loadingbar.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-40),(int) ((mostCurrent._activity.getHeight()/(double)2)-40),(int) (80),(int) (80));
mostCurrent._loadingbar.setIndeterminate((mostCurrent.__c.True));
mostCurrent._loadingbar.setVisible(mostCurrent.__c.False);
mostCurrent._loadingbar.setEnabled(mostCurrent.__c.False);
// Battery icon size and its distance from the right edge
int _batterywidth = 0;
// Battery icon sizes use the same width steps. The offset sets how far its left edge sits from the
// right side.
int _batteryheight = 0;
int _batteryoffset = 0;
if (mostCurrent._activity.getWidth()<321) { 
_batterywidth = (int) (28);
_batteryheight = (int) (10);
_batteryoffset = (int) (40);
 };
if (mostCurrent._activity.getWidth()>321) { 
_batterywidth = (int) (32);
_batteryheight = (int) (15);
_batteryoffset = (int) (43);
 };
if (mostCurrent._activity.getWidth()>480) { 
_batterywidth = (int) (42);
_batteryheight = (int) (20);
_batteryoffset = (int) (50);
 };
mostCurrent.batteryIcon.Initialize(mostCurrent.activityBA,"");
// The icon's top is then centered on the caption bar: a caption height of 40 and an icon height of
// 20 give a top of 20 - 10 = 10.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.batteryIcon.getObject()),(int) (mostCurrent._activity.getWidth()-_batteryoffset),(int) (0),_batterywidth,_batteryheight);
mostCurrent.batteryIcon.setTop((int) ((mostCurrent._caption.getHeight()/(double)2)-(mostCurrent.batteryIcon.getHeight()/(double)2)));
mostCurrent.batteryIcon.setGravity(mostCurrent.__c.Gravity.FILL);
// Battery events arrive under the prefix pe at _pe_batterychanged, and onDestroy stops this
// listener.
mostCurrent._phoneevents.Initialize(processBA,"pe");
mostCurrent.batteryIcon.setVisible(mostCurrent.__c.False);
// Scale icon, 71×52 and centered (left = width/2 - 35.5). It briefly shows the zoom mode chosen by
// a long press.
mostCurrent.scaleIcon.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent.scaleIcon.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-35.5),(int) ((mostCurrent._activity.getHeight()/(double)2)-26),(int) (71),(int) (52));
mostCurrent.scaleIcon.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent.scaleIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"scalesize.png").getObject()));
mostCurrent.scaleIcon.setVisible(mostCurrent.__c.False);
// Refresh icon at the top left, a square of side _refreshsize, whose taps reach _refresh_click.
mostCurrent._refreshicon.Initialize(mostCurrent.activityBA,"refresh");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._refreshicon.getObject()),(int) (5),(int) (0),_refreshsize,_refreshsize);
mostCurrent._refreshicon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"refresh.png").getObject()));
mostCurrent._refreshicon.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent._refreshicon.setEnabled(mostCurrent.__c.False);
mostCurrent._refreshicon.setVisible(mostCurrent.__c.False);
// Both cases add the same two quality icons, just left and right of center and 2 dip apart. They
// differ only in which icon shows the on bitmap. Both icons start hidden and disabled.
switch (BA.switchObjectToInt(mostCurrent._quality,"high","low")) {
case 0: {
mostCurrent.highIcon.Initialize(mostCurrent.activityBA,"high");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent.highIcon.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-_buttonwidth-mostCurrent.__c.DipToCurrent((int) (2))),(int) ((mostCurrent._activity.getHeight()/(double)2)-(_buttonheight/(double)2)),_buttonwidth,_buttonheight);
mostCurrent.highIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"highon.png").getObject()));
mostCurrent.highIcon.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent.highIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.highIcon.setVisible(mostCurrent.__c.False);
mostCurrent.lowIcon.Initialize(mostCurrent.activityBA,"low");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent.lowIcon.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)+mostCurrent.__c.DipToCurrent((int) (2))),(int) ((mostCurrent._activity.getHeight()/(double)2)-(_buttonheight/(double)2)),_buttonwidth,_buttonheight);
mostCurrent.lowIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"lowoff.png").getObject()));
mostCurrent.lowIcon.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent.lowIcon.setVisible(mostCurrent.__c.False);
mostCurrent.lowIcon.setEnabled(mostCurrent.__c.False);
 break; }
case 1: {
mostCurrent.highIcon.Initialize(mostCurrent.activityBA,"high");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent.highIcon.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-_buttonwidth-mostCurrent.__c.DipToCurrent((int) (2))),(int) ((mostCurrent._activity.getHeight()/(double)2)-(_buttonheight/(double)2)),_buttonwidth,_buttonheight);
mostCurrent.highIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"highoff.png").getObject()));
mostCurrent.highIcon.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent.highIcon.setVisible(mostCurrent.__c.False);
mostCurrent.highIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.lowIcon.Initialize(mostCurrent.activityBA,"low");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent.lowIcon.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)+mostCurrent.__c.DipToCurrent((int) (2))),(int) ((mostCurrent._activity.getHeight()/(double)2)-(_buttonheight/(double)2)),_buttonwidth,_buttonheight);
mostCurrent.lowIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"lowon.png").getObject()));
mostCurrent.lowIcon.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent.lowIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.lowIcon.setVisible(mostCurrent.__c.False);
 break; }
}
;
// The bars start at the restored volume and brightness.
mostCurrent._volumebar.setValue(_volume);
mostCurrent._brightbar.setValue(_brightness);
mostCurrent._nosignalbutton.Initialize(mostCurrent.activityBA,"nosignal");
// The no-signal button is a square whose side is the strip's top minus 2, centered at the top. A
// strip top of 650 gives a 648 px square at left 640 - 324 = 316 on a 1280-wide screen.
int _nosignalwidth = (int) (mostCurrent._channelscroll.getTop()-2);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._nosignalbutton.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2)-(_nosignalwidth/(double)2)),(int) (0),_nosignalwidth,_nosignalwidth);
mostCurrent._nosignalbutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"nosignal.png").getObject()));
mostCurrent._nosignalbutton.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent._nosignalbutton.setEnabled(mostCurrent.__c.False);
mostCurrent._nosignalbutton.setVisible(mostCurrent.__c.False);
// Banner ad panel, 48 dip high along the bottom edge, filled by the ad manager. The banner timer
// asks for a new ad every 15 seconds until prepare or error removes the panel.
mostCurrent._adpanel.Initialize(mostCurrent.activityBA,"adpanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adpanel.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-mostCurrent.__c.DipToCurrent((int) (48))),mostCurrent._activity.getWidth(),mostCurrent.__c.DipToCurrent((int) (48)));
mostCurrent._admanager.initialise(mostCurrent.activityBA,mostCurrent.__c.False,"al");
mostCurrent._adpanel.AddView((android.view.View)(mostCurrent._admanager.getObject()),(int) (0),(int) (0),mostCurrent._adpanel.getWidth(),mostCurrent._adpanel.getHeight());
mostCurrent._admanager.loadNextAd();
player.bannerTimer.Initialize(processBA,"bannertimer",(long) (15000));
player.bannerTimer.setEnabled((mostCurrent.__c.True));
// Keeps the screen awake while the player is in front; _activity_pause releases this lock.
mostCurrent._wakestate.KeepAlive(processBA,mostCurrent.__c.True);
return "";
}
/**
 * Back saves the settings before finishing. The volume keys move _volume by one, within 0 and the
 * stream maximum, and update the bar, while Menu toggles the controls. The handler always returns
 * false, so onKeyDown passes every key on to super.onKeyDown as well.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==mostCurrent.__c.KeyCodes.KEYCODE_BACK) { 
_savesettings();
mostCurrent._activity.Finish();
 };
if (_keycode==mostCurrent.__c.KeyCodes.KEYCODE_VOLUME_UP) { 
if (_volume<mostCurrent._phone.GetMaxVolume(mostCurrent._phone.STREAM_MUSIC)) { 
_volume = (int) (_volume+1);
mostCurrent._volumebar.setValue(_volume);
 };
 };
if (_keycode==mostCurrent.__c.KeyCodes.KEYCODE_VOLUME_DOWN) { 
if (_volume>0) { 
_volume = (int) (_volume-1);
mostCurrent._volumebar.setValue(_volume);
 };
 };
if (_keycode==mostCurrent.__c.KeyCodes.KEYCODE_MENU) { 
if (_controlsshown==mostCurrent.__c.False) { 
_mypanel_click();
 }else {
_hidecontrols();
 };
 };
return false;
}
/**
 * Releases the keep-awake lock while the player is in the background.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
/**
 * Takes the lock again and shows the controls. _mypanel_click does nothing before the stream is
 * prepared.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._wakestate.KeepAlive(processBA,mostCurrent.__c.True);
_mypanel_click();
return "";
}
/**
 * Every 15 seconds, asks the ad manager for another banner.
 */
public static String  _bannertimer_tick() throws Exception{
mostCurrent._admanager.loadNextAd();
return "";
}
/**
 * Resets the hide countdown so the controls stay up for five more caption ticks. It also tells the
 * channel module that brightness changed and applies the value with the same 5/255 floor as at
 * create.
 */
public static String  _brightbar_valuechanged(int _value,boolean _userchanged) throws Exception{
_hidecountdown = (int) (5);
mostCurrent._channels._changedbrightness = mostCurrent.__c.True;
mostCurrent._phone.SetScreenBrightness(processBA,(float)((mostCurrent.__c.Max(_value,5))/(double)255));
_brightness = _value;
return "";
}
/**
 * Plays the tapped channel: the sender's tag indexes _channelitems, element 0 becomes the channel
 * name used in captions, and the trimmed element 4 becomes the stream URL. _bufferticks goes back
 * to 0 so the loading messages start from the first one. The buffer timer then runs until
 * _vv_prepared stops it.
 */
public static String  _button_click() throws Exception{
_bufferticks = (int) (0);
mostCurrent._nosignalbutton.setVisible(mostCurrent.__c.False);
mostCurrent._nosignalbutton.setEnabled(mostCurrent.__c.False);
mostCurrent._loadingbar.setEnabled(mostCurrent.__c.True);
mostCurrent._loadingbar.setVisible(mostCurrent.__c.True);
mostCurrent._caption.setVisible(mostCurrent.__c.True);
ButtonWrapper _clicked = new ButtonWrapper();
_clicked.setObject((Button)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
mostCurrent._currentchannel = (String[])(mostCurrent._channelitems.Get((int)(BA.ObjectToNumber(_clicked.getTag()))));
mostCurrent._channels._channelname = mostCurrent._currentchannel[(int) (0)];
mostCurrent._channels._streamurl = mostCurrent._currentchannel[(int) (4)].trim();
mostCurrent._videoview.LoadVideo("http",mostCurrent._channels._streamurl);
player.bufferTimer.setEnabled(mostCurrent.__c.True);
return "";
}
/**
 * Runs every second and changes nothing once the stream is playing. While it is not playing, the
 * message naming the channel is set on each tick and then overwritten by the range checks. Ticks
 * 7-14, 15-19, 20-25 and 26 onward each show different text, so at tick 10 the second text stays.
 */
public static String  _checkbuffertimer_tick() throws Exception{
if (mostCurrent._videoview.IsPlaying()==mostCurrent.__c.False) { 
mostCurrent._loadingbar.setEnabled(mostCurrent.__c.True);
mostCurrent._loadingbar.setVisible(mostCurrent.__c.True);
mostCurrent._caption.setText("Đang nạp kênh "+mostCurrent._channels._channelname+", vui lòng đợi...");
if (_bufferticks>6 && _bufferticks<15) { 
mostCurrent._caption.setText("Thời gian nạp kênh phụ thuộc vào tốc độ đường truyền");
 };
if (_bufferticks>14 && _bufferticks<20) { 
mostCurrent._caption.setText("Thời gian nạp kênh cũng tùy thuộc vào đài phát");
 };
if (_bufferticks>19 && _bufferticks<26) { 
mostCurrent._caption.setText("Vẫn đang nạp kênh, có lẽ bạn cần đợi thêm một chút");
 };
if (_bufferticks>25) { 
mostCurrent._caption.setText("Có thể thử lại bằng cách thoát ra và nạp lại kênh");
 };
_bufferticks = (int) (_bufferticks+1);
 };
return "";
}
/**
 * Runs through the globals event for each new instance, allocating fresh wrappers and resetting
 * the shared flags. A recreated activity therefore starts with the controls hidden, zoom at
 * Standard and the hide countdown at 5. _volume, _brightness and _quality are reset here too, and
 * _activity_create restores them.
 */
public static String  _globals() throws Exception{
mostCurrent._videoview = new vitamiowrap();
mostCurrent._mainpanel = new PanelWrapper();
mostCurrent._blackpanel = new PanelWrapper();
mostCurrent._adpanel = new PanelWrapper();
mostCurrent._phoneevents = new PhoneEvents();
mostCurrent._caption = new LabelWrapper();
mostCurrent._channelscroll = new HorizontalScrollViewWrapper();
mostCurrent._zoommode = "";
mostCurrent._zoommode = "Standard";
_videoprepared = false;
_controlsshown = false;
_playbackfailed = false;
_videoprepared = false;
_controlsshown = false;
_playbackfailed = false;
_bufferticks = 0;
_bufferticks = (int) (0);
_videowidth = 0;
_videoheight = 0;
mostCurrent._wakestate = new Phone.PhoneWakeState();
mostCurrent._loadingbar = new ProgressBarWrapper();
mostCurrent.batteryIcon = new ImageViewWrapper();
mostCurrent.scaleIcon = new ImageViewWrapper();
mostCurrent.highIcon = new ImageViewWrapper();
mostCurrent.lowIcon = new ImageViewWrapper();
mostCurrent._refreshicon = new ImageViewWrapper();
mostCurrent._volumebar = new vseekbar();
mostCurrent._brightbar = new vseekbar();
mostCurrent._phone = new Phone();
mostCurrent._nosignalbutton = new ButtonWrapper();
_hidedelay = 0;
_buttonwidth = 0;
_buttonheight = 0;
_controllength = 0;
_refreshsize = 0;
_hidecountdown = 0;
_hidecountdown = (int) (5);
mostCurrent._channelitems = new List();
mostCurrent._currentchannel = new String[0];
Arrays.fill(mostCurrent._currentchannel,"");
mostCurrent._settingsmap = new Map();
mostCurrent._quality = "";
_volume = 0;
_brightness = 0;
mostCurrent._admanager = new MESAppLovin();
return "";
}
/**
 * Switches to high quality by passing 16 to VideoQuality and swaps the icon bitmaps, leaving only
 * the low icon tappable. The choice is kept in _quality for saving and for _vv_prepared.
 */
public static String  _high_click() throws Exception{
mostCurrent._videoview.VideoQuality(16);
mostCurrent._quality = "high";
mostCurrent.highIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"highon.png").getObject()));
mostCurrent.lowIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"lowoff.png").getObject()));
mostCurrent.highIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.lowIcon.setEnabled(mostCurrent.__c.True);
mostCurrent.__c.ToastMessageShow("Xem chất lượng cao",mostCurrent.__c.False);
return "";
}
/**
 * Scrolling the channel strip counts as activity and restarts the 5-tick countdown.
 */
public static String  _hori_scrollchanged(int _position) throws Exception{
_hidecountdown = (int) (5);
return "";
}
/**
 * Hides every overlay control and stops the caption timer. The video, spinner and no-signal button
 * are left as they are.
 */
public static String  _hidecontrols() throws Exception{
player.captionTimer.setEnabled(mostCurrent.__c.False);
_controlsshown = mostCurrent.__c.False;
mostCurrent._caption.setVisible(mostCurrent.__c.False);
mostCurrent._volumebar.setControlsActive(mostCurrent.__c.False);
mostCurrent._brightbar.setControlsActive(mostCurrent.__c.False);
mostCurrent.batteryIcon.setVisible(mostCurrent.__c.False);
mostCurrent._refreshicon.setVisible(mostCurrent.__c.False);
mostCurrent._refreshicon.setEnabled(mostCurrent.__c.False);
mostCurrent._channelscroll.setEnabled(mostCurrent.__c.False);
mostCurrent._channelscroll.setVisible(mostCurrent.__c.False);
mostCurrent.highIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.highIcon.setVisible(mostCurrent.__c.False);
mostCurrent.lowIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.lowIcon.setVisible(mostCurrent.__c.False);
return "";
}
/**
 * Mirror of _high_click: passes -16 to VideoQuality and leaves only the high icon tappable.
 */
public static String  _low_click() throws Exception{
mostCurrent._videoview.VideoQuality(-16);
mostCurrent._quality = "low";
mostCurrent.highIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"highoff.png").getObject()));
mostCurrent.lowIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"lowon.png").getObject()));
mostCurrent.lowIcon.setEnabled(mostCurrent.__c.False);
mostCurrent.highIcon.setEnabled(mostCurrent.__c.True);
mostCurrent.__c.ToastMessageShow("Xem chất lượng thấp",mostCurrent.__c.False);
return "";
}
/**
 * Shows the controls only after prepare. It sets the countdown to 5 and starts the caption timer,
 * which calls _hidecontrols when the count reaches 0.
 */
public static String  _mypanel_click() throws Exception{
if (_videoprepared==mostCurrent.__c.True) { 
_controlsshown = mostCurrent.__c.True;
_hidecountdown = (int) (5);
player.captionTimer.setEnabled(mostCurrent.__c.True);
mostCurrent._channelscroll.setEnabled(mostCurrent.__c.True);
mostCurrent._channelscroll.setVisible(mostCurrent.__c.True);
mostCurrent._volumebar.setControlsActive(mostCurrent.__c.True);
mostCurrent._brightbar.setControlsActive(mostCurrent.__c.True);
mostCurrent.batteryIcon.setVisible(mostCurrent.__c.True);
mostCurrent._refreshicon.setVisible(mostCurrent.__c.True);
mostCurrent._refreshicon.setEnabled(mostCurrent.__c.True);
mostCurrent.highIcon.setVisible(mostCurrent.__c.True);
mostCurrent.lowIcon.setVisible(mostCurrent.__c.True);
// Only the icon of the quality not in use can be tapped
switch (BA.switchObjectToInt(mostCurrent._quality,"low","high")) {
case 0: {
mostCurrent.highIcon.setEnabled(mostCurrent.__c.True);
 break; }
case 1: {
mostCurrent.lowIcon.setEnabled(mostCurrent.__c.True);
 break; }
}
;
// After a failed playback the caption stays hidden; otherwise it shows the current channel name.
if (_playbackfailed==mostCurrent.__c.True) { 
mostCurrent._caption.setVisible(mostCurrent.__c.False);
 }else {
mostCurrent._caption.setText("Đang xem kênh "+mostCurrent._channels._channelname);
mostCurrent._caption.setVisible(mostCurrent.__c.True);
 };
 };
return "";
}
/**
 * Ignored until the stream is prepared. Each long press moves to the next mode and shows that
 * mode's icon. It also starts the 3-second window-size timer, which hides the icon again.
 */
public static String  _mypanel_longclick() throws Exception{
if (_videoprepared==mostCurrent.__c.True) { 
// Cycles Standard -> Zoom -> Original -> Standard
switch (BA.switchObjectToInt(mostCurrent._zoommode,"Standard","Zoom","Original")) {
case 0: {
mostCurrent._videoview.setWidth(mostCurrent._activity.getWidth());
mostCurrent._videoview.setHeight(mostCurrent._activity.getHeight());
mostCurrent._videoview.setTop((int) (0));
mostCurrent._videoview.setLeft((int) (0));
mostCurrent._zoommode = "Zoom";
mostCurrent.scaleIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"zoomsize.png").getObject()));
mostCurrent.scaleIcon.setVisible(mostCurrent.__c.True);
player.windowSizeTimer.setEnabled(mostCurrent.__c.True);
 break; }
case 1: {
// Original centers the view at the video's own size. A 640×360 video on a 1280×720 screen gives
// left 320 and top 180.
mostCurrent._videoview.setWidth(mostCurrent._videoview.getVideoWidth());
mostCurrent._videoview.setHeight(mostCurrent._videoview.getVideoHeight());
mostCurrent._videoview.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._videoview.getVideoHeight()/(double)2)));
mostCurrent._videoview.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._videoview.getVideoWidth()/(double)2)));
mostCurrent._zoommode = "Original";
mostCurrent.scaleIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"originalsize.png").getObject()));
mostCurrent.scaleIcon.setVisible(mostCurrent.__c.True);
player.windowSizeTimer.setEnabled(mostCurrent.__c.True);
 break; }
case 2: {
// Standard goes back to the size captured in _vv_prepared, again centered.
mostCurrent._videoview.setWidth(_videowidth);
mostCurrent._videoview.setHeight(_videoheight);
mostCurrent._videoview.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(_videoheight/(double)2)));
mostCurrent._videoview.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(_videowidth/(double)2)));
mostCurrent._zoommode = "Standard";
mostCurrent.scaleIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"scalesize.png").getObject()));
mostCurrent.scaleIcon.setVisible(mostCurrent.__c.True);
player.windowSizeTimer.setEnabled(mostCurrent.__c.True);
 break; }
}
;
 };
return "";
}
/**
 * Tapping the no-signal button behaves like a tap on the panel.
 */
public static String  _nosignal_click() throws Exception{
_mypanel_click();
return "";
}
/**
 * Picks the icon by level alone; _scale is not used. There is no 70 icon: 61 to 80 shows
 * battery_80. A level of 75 therefore gives battery_80, and 95 gives battery_100.
 */
public static String  _pe_batterychanged(int _level,int _scale,boolean _plugged,IntentWrapper _intent) throws Exception{
if (_level<11) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_10.png").getObject()));
 };
if (_level>10 && _level<21) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_20.png").getObject()));
 };
if (_level>20 && _level<31) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_30.png").getObject()));
 };
if (_level>30 && _level<41) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_40.png").getObject()));
 };
if (_level>40 && _level<51) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_50.png").getObject()));
 };
if (_level>50 && _level<61) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_60.png").getObject()));
 };
if (_level>60 && _level<81) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_80.png").getObject()));
 };
if (_level>80 && _level<91) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_90.png").getObject()));
 };
if (_level>90) { 
mostCurrent.batteryIcon.setBitmap((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"battery_100.png").getObject()));
 };
return "";
}
/**
 * Creates the four timers, which are static and shared by all instances.
 */
public static String  _process_globals() throws Exception{
player.bufferTimer = new Timer();
player.captionTimer = new Timer();
player.windowSizeTimer = new Timer();
player.bannerTimer = new Timer();
return "";
}
/**
 * Reloads the current stream URL with the same reset of buffer ticks and loading views as
 * _button_click.
 */
public static String  _refresh_click() throws Exception{
_bufferticks = (int) (0);
mostCurrent._nosignalbutton.setVisible(mostCurrent.__c.False);
mostCurrent._nosignalbutton.setEnabled(mostCurrent.__c.False);
mostCurrent._loadingbar.setEnabled(mostCurrent.__c.True);
mostCurrent._loadingbar.setVisible(mostCurrent.__c.True);
mostCurrent._caption.setVisible(mostCurrent.__c.True);
mostCurrent._videoview.LoadVideo("http",mostCurrent._channels._streamurl);
player.bufferTimer.setEnabled(mostCurrent.__c.True);
return "";
}
/**
 * Writes the three keys that _activity_create reads back. Initialize runs only if the map was
 * never filled.
 */
public static String  _savesettings() throws Exception{
if (mostCurrent._settingsmap.IsInitialized()==mostCurrent.__c.False) { 
mostCurrent._settingsmap.Initialize();
 };
mostCurrent._settingsmap.Put((Object)("volume"),(Object)(_volume));
mostCurrent._settingsmap.Put((Object)("brightness"),(Object)(_brightness));
mostCurrent._settingsmap.Put((Object)("quality"),(Object)(mostCurrent._quality));
mostCurrent.__c.File.WriteMap(mostCurrent.__c.File.getDirInternal(),"psetting.wtv",mostCurrent._settingsmap);
return "";
}
/**
 * On each one-second tick the countdown drops by one. At exactly 0 the controls hide, and
 * _hidecontrols stops this timer, so the count does not go below 0. Starting from 5, hiding
 * happens on the fifth tick, about 5 seconds after the last interaction.
 */
public static String  _showcaptiontimer_tick() throws Exception{
_hidecountdown = (int) (_hidecountdown-1);
if (_hidecountdown==0) { 
_hidecontrols();
 };
return "";
}
/**
 * Applies the bar's value to the music stream and keeps _volume in step so Back saves it. It also
 * restarts the countdown.
 */
public static String  _volumebar_valuechanged(int _value,boolean _userchanged) throws Exception{
_hidecountdown = (int) (5);
mostCurrent._phone.SetVolume(mostCurrent._phone.STREAM_MUSIC,_value,mostCurrent.__c.False);
_volume = _value;
return "";
}
/**
 * On playback failure, removes the ad panel, stops the banner timer and covers the video with the
 * black panel. It stops the buffer and caption timers and shows the refresh icon, the no-signal
 * button and the channel strip in front, so the user can retry or pick another channel.
 */
public static String  _vv_error(int _what,int _extra) throws Exception{
// Only MEDIA_ERROR_UNKNOWN is handled; other codes leave the screen as it is.
if (_what==android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN) { 
// This flag keeps the caption hidden when _mypanel_click later shows the controls.
_playbackfailed = mostCurrent.__c.True;
mostCurrent._adpanel.RemoveView();
player.bannerTimer.setEnabled(mostCurrent.__c.False);
mostCurrent._blackpanel.setEnabled(mostCurrent.__c.True);
mostCurrent._blackpanel.setVisible(mostCurrent.__c.True);
mostCurrent._caption.setText("");
mostCurrent._caption.setVisible(mostCurrent.__c.False);
mostCurrent._loadingbar.setEnabled(mostCurrent.__c.False);
mostCurrent._loadingbar.setVisible(mostCurrent.__c.False);
player.bufferTimer.setEnabled(mostCurrent.__c.False);
player.captionTimer.setEnabled(mostCurrent.__c.False);
mostCurrent._refreshicon.setVisible(mostCurrent.__c.True);
mostCurrent._refreshicon.setEnabled(mostCurrent.__c.True);
mostCurrent._nosignalbutton.setVisible(mostCurrent.__c.True);
mostCurrent._nosignalbutton.setEnabled(mostCurrent.__c.True);
mostCurrent._nosignalbutton.BringToFront();
mostCurrent._channelscroll.setEnabled(mostCurrent.__c.True);
mostCurrent._channelscroll.setVisible(mostCurrent.__c.True);
mostCurrent._channelscroll.BringToFront();
 };
return "";
}
/**
 * Runs when the stream is ready. It hides the black cover, applies the stored quality, stops the
 * spinner and the buffer timer, removes the ad banner and shows a tip in the caption.
 */
public static String  _vv_prepared() throws Exception{
mostCurrent._blackpanel.setEnabled(mostCurrent.__c.False);
mostCurrent._blackpanel.setVisible(mostCurrent.__c.False);
_playbackfailed = mostCurrent.__c.False;
switch (BA.switchObjectToInt(mostCurrent._quality,"high","low")) {
case 0: {
mostCurrent._videoview.VideoQuality(16);
 break; }
case 1: {
mostCurrent._videoview.VideoQuality(-16);
 break; }
}
;
mostCurrent._videoview.setVisible(mostCurrent.__c.True);
mostCurrent._loadingbar.setEnabled(mostCurrent.__c.False);
mostCurrent._loadingbar.setVisible(mostCurrent.__c.False);
// Remember the prepared size for the "Standard" zoom mode
_videowidth = mostCurrent._videoview.getWidth();
_videoheight = mostCurrent._videoview.getHeight();
// Centers the view using the captured size: a 960×540 view on a 1280×720 screen gets left 160 and
// top 90.
mostCurrent._videoview.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(_videoheight/(double)2)));
mostCurrent._videoview.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(_videowidth/(double)2)));
mostCurrent._adpanel.RemoveView();
player.bannerTimer.setEnabled(mostCurrent.__c.False);
mostCurrent._caption.setText("Mẹo: Bấm và giữ màn hình một lúc để thay đổi kích thước");
// Setting this unlocks taps and long presses. The caption timer then hides the tip after the
// countdown, which starts again at 5 as it may have run down while the channel loaded.
_videoprepared = mostCurrent.__c.True;
_hidecountdown = (int) (5);
player.captionTimer.setEnabled(mostCurrent.__c.True);
player.bufferTimer.setEnabled(mostCurrent.__c.False);
return "";
}
/**
 * One-shot timer that hides the scale icon and turns itself off, so the icon shows for about 3
 * seconds after each long press.
 */
public static String  _windowsizetimer_tick() throws Exception{
mostCurrent.scaleIcon.setVisible(mostCurrent.__c.False);
player.windowSizeTimer.setEnabled(mostCurrent.__c.False);
return "";
}
}
