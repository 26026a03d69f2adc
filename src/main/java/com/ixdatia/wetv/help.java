/*
 * Shows a full-screen, untitled screen holding one white label with the app's usage guide, and
 * nothing else. onCreate builds the process-wide BA once per process, sets up the window and an
 * empty BALayout, then posts WaitForLayout to poll until the layout has a width. Once it does,
 * afterFirstLayout creates the activity BA and raises globals, which makes the label, and then
 * activity_create, which sizes and fills it. The static mostCurrent and afterFirstLayout flag tie
 * the polling runnable to the newest instance.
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
 * A short guide to the app. Back closes it.
 */
public class help extends Activity implements B4AActivity{
	/**
	 * Static handle to the newest instance; WaitForLayout and the static event subs reach the
	 * activity only through it.
	 */
	public static help mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it gates creation of
	 * processBA and is passed on as the firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public Common __c = null;
	public anywheresoftware.b4a.objects.LabelWrapper _guide = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA and the device scale are set once per process; later instances reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdatia.wetv", "help");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// requestFeature has to come before setContentView below, or the platform throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance, so its polling runs even if an earlier instance already
		// finished its layout.
		afterFirstLayout = false;
		// The guide is sized from the layout, which has no size until the first layout pass.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means no layout pass has happened yet, so the runnable reposts itself
			// every 5 ms until one has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params as fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.ixdatia.wetv", "help");
		// The weak reference lets the shared process state reach this activity's BA without
		// keeping the activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		// globals has to run before activity_create, because it creates the label that
		// activity_create initializes; in the other order _guide would still be null.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		Common.Log("** Activity (help) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create sees true on the first instance alone.
		isFirst = false;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// help adds no menu items.
	}
	public static Class<?> getObject() {
		return help.class;
	}
	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._guide = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._guide.Initialize(mostCurrent.activityBA,"");
// Leaves a 10 dip margin on each side: left and top are 10 dip, and width and height are the
// activity size minus 20 dip. At density 2 on a 720x1280 px activity, the label is 680x1240 px
// placed at (20,20).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._guide.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._guide.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._guide.setTextSize((float) (15));
mostCurrent._guide.setText("HƯỚNG DẪN SỬ DỤNG weTV\n\n"
+"• Nút VN, quả địa cầu và trái tim ở trên cùng chọn danh sách: kênh Việt Nam, kênh quốc tế và kênh yêu thích.\n\n"
+"• Bấm và giữ một kênh để thêm vào danh sách yêu thích. Trong danh sách yêu thích, bấm và giữ để xóa kênh.\n\n"
+"• Nút tìm kiếm mở ô Tìm nhanh: gõ tên kênh rồi chọn để xem.\n\n"
+"• Bấm vào một kênh để xem.\n\n"
+"• Khi đang xem, chạm vào màn hình để hiện thanh kênh, âm lượng (bên phải), độ sáng (bên trái) và nút chất lượng cao/thấp. Bấm và giữ màn hình để đổi kích thước hình.\n\n"
+"• Bấm Back để quay lại.");
return "";
}
}
