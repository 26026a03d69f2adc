// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/** The keywords every module calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final File File = new File();

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = File.OpenInput(dir, fileName);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null)
				throw new IOException("Not a bitmap: " + fileName);
			BitmapWrapper w = new BitmapWrapper();
			w.setObject(bitmap);
			return w;
		} finally {
			in.close();
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().width);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().height);
	}

	/** Shows a message and returns once its OK is pressed. */
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.showModal(new AlertDialog.Builder(ba.viewContext()).setTitle(title).setMessage(message), "OK", "", "");
	}

	/** Shows a message with up to three buttons and returns the DialogResponse of the one pressed. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.viewContext()).setTitle(title).setMessage(message)
				.setCancelable(true);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showModal(b, positive, cancel, negative);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity module (its class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		Context context = ba.viewContext();
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Ends the application's process. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static boolean SubExists(BA ba, Object target, String sub) throws Exception {
		BA targetBA = targetBA(ba, target);
		return targetBA != null && targetBA.subExists(sub);
	}

	/** Raises the sub of another module, given by its name. */
	public static Object CallSub3(BA ba, Object target, String sub, Object arg1, Object arg2) throws Exception {
		BA targetBA = targetBA(ba, target);
		return targetBA == null ? "" : targetBA.raiseEvent(ba.getSender(), sub.toLowerCase(BA.cul), arg1, arg2);
	}

	/** The process BA of the module of that name in the caller's package. */
	private static BA targetBA(BA ba, Object target) throws Exception {
		return (BA) Class.forName(ba.packageName + "." + String.valueOf(target).toLowerCase(BA.cul))
				.getField("processBA").get(null);
	}
}
