/*
 * Runs the app inside Robolectric as if on a device. device() resets every listed module's static
 * state and sets brightness, data state and plugin presence from system properties; open and
 * launch then start an activity. follow() drains the main looper and turns each intent the app
 * starts into a built activity on stack, pausing, stopping and resuming as the platform would,
 * until nothing changes. A daemon thread, person, watches for the main thread blocked in a modal
 * message box and answers it through a message posted to the main looper. show() prints the
 * visible texts and renders the window, plus any dialog, to a PNG.
 */
package com.ixdatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, not a test: sets the device state named by -D options (brightness, connected,
 * vitamio), starts a launcher or the boot service, runs the main looper, starts each activity the
 * app asks for as a device would, then prints the texts on the last screen and writes its PNG under
 * target/. Run: mvn test -Dtest=Start#wetv (or #xemtv, #boot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/** Intents the app started that name no activity of its own (store, settings pages). */
	private static final String[] MODULES = { "com.ixdatia.wetv.main", "com.ixdatia.wetv.channel",
			"com.ixdatia.wetv.player", "com.ixdatia.wetv.installplugin", "com.ixdatia.wetv.help",
			"com.ixdatia.wetv.bootreceiver", "com.ixdatia.wetv.vseekbar", "com.ixdatia.xemtv.main",
			"com.ixdatia.xemtv.channel", "com.ixdatia.xemtv.player", "anywheresoftware.b4a.Msgbox" };
	/**
	 * Started intents with no component, which follow() cannot build as activities; they are
	 * collected for later checks.
	 */
	public static final List<Intent> outside = new ArrayList<Intent>();
	/**
	 * Controllers of the open activities, bottom first; the last entry is the one in front.
	 */
	public static final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/** The messages of the modal dialogs that the person answered, in order. */
	public static final List<String> answered = new ArrayList<String>();
	/**
	 * Prefix for printed screens and PNG names. When it is null, answer() writes nothing.
	 */
	private static String name;
	/**
	 * The watcher thread. It is created by the first open() and reused by every later one.
	 */
	private static Thread person;

	@Test
	public void wetv() throws Exception {
		show(launch(com.ixdatia.wetv.main.class, "wetv"), "wetv");
	}

	@Test
	public void xemtv() throws Exception {
		show(launch(com.ixdatia.xemtv.main.class, "xemtv"), "xemtv");
	}

	@Test
	public void boot() throws Exception {
		device();
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		idle(Duration.ofMillis(500));
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(com.ixdatia.wetv.bootreceiver.class, service).create().startCommand(0, 1);
		// The push registration is sent from the push library's background thread.
		Intent request = null;
		// Up to 500 rounds, each advancing the looper 10 ms and sleeping 10 ms of real time, which
		// is about 5 s of real waiting for the service start made on the other thread.
		for (int i = 0; i < 500 && request == null; i++) {
			idle(Duration.ofMillis(10));
			request = shadowOf(app).getNextStartedService();
			Thread.sleep(10);
		}
		System.out.println("push registration: " + request + " sender " + request.getStringExtra("sender"));
	}

	/**
	 * A new process on a device in the -D state: a brightness setting, mobile data, an installed
	 * Vitamio plugin. The modules' and dialogs' static state starts over, as each start of the app
	 * has it.
	 */
	public static void device() throws Exception {
		for (String module : MODULES) {
			for (Field f : Class.forName(module).getDeclaredFields()) {
				f.setAccessible(true);
				// Static fields are reset by reflection. Static collections are emptied in place,
				// so final lists keep their identity; isFirst becomes true. Every other non-final
				// static gets its type's default. A one-element array of a primitive type holds
				// that default, so an int field gets 0 and a boolean false, while reference fields
				// become null.
				if (Modifier.isStatic(f.getModifiers()) && Collection.class.isAssignableFrom(f.getType()))
					((Collection<?>) f.get(null)).clear();
				else if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
					f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE
							: f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
			}
		}
		Application app = RuntimeEnvironment.getApplication();
		// Integer.getInteger reads the brightness property and falls back to 128 if it is unset or
		// not a number; -Dbrightness=200 stores 200.
		Settings.System.putInt(app.getContentResolver(), "screen_brightness", Integer.getInteger("brightness", 128));
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Boolean.getBoolean is true only when the property equals "true", ignoring case; anything
		// else, or unset, gives the disconnected state.
		shadowOf(tm).setDataState(Boolean.getBoolean("connected") ? TelephonyManager.DATA_CONNECTED
				: TelephonyManager.DATA_DISCONNECTED);
		// Without -Dvitamio=true the plugin package is left uninstalled.
		if (Boolean.getBoolean("vitamio")) {
			PackageInfo plugin = new PackageInfo();
			plugin.packageName = "io.vov.vitamio";
			shadowOf(app.getPackageManager()).installPackage(plugin);
		}
	}

	/**
	 * Starts the launcher activity on a device in the -D state and follows the app; with a name,
	 * each screen left for another is shown first.
	 */
	public static Activity launch(Class<? extends Activity> launcher, String name) throws Exception {
		device();
		return open(launcher, name);
	}

	/** Opens the activity on the device as it is and follows the app. */
	public static Activity open(Class<? extends Activity> activity, String name) throws Exception {
		// Clears what a previous run left behind before the first activity is built.
		stack.clear();
		outside.clear();
		answered.clear();
		Start.name = name;
		// The watcher starts before setup, because the first activity's create may already block
		// in a modal dialog.
		person();
		stack.add(Robolectric.buildActivity(activity).setup());
		return follow(name);
	}

	/**
	 * A person at the device: while the main thread waits on a modal dialog, a message posted to the
	 * main looper shows the screen with it (when a name is given) and presses its positive button.
	 */
	private static synchronized void person() {
		// synchronized so that concurrent callers cannot start two watchers.
		if (person != null)
			return;
		person = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(20);
					Thread main = Looper.getMainLooper().getThread();
					// The watcher acts only when the main thread is WAITING with Msgbox.showModal
					// on its stack. Other waits are left alone.
					if (main.getState() == Thread.State.WAITING && Arrays.stream(main.getStackTrace()).anyMatch(
							e -> e.getClassName().equals("anywheresoftware.b4a.Msgbox") && e.getMethodName().equals("showModal"))) {
						CountDownLatch done = new CountDownLatch(1);
						// The answer is posted rather than run here, so the dialog calls happen on
						// the main thread.
						new Handler(Looper.getMainLooper()).post(() -> {
							answer();
							done.countDown();
						});
						// The wait is capped at 5 s, so polling resumes even if the posted answer
						// never runs.
						done.await(5, TimeUnit.SECONDS);
					}
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// As a daemon, the endless poll does not keep the JVM from exiting.
		person.setDaemon(true);
		person.start();
	}

	private static void answer() {
		// Returns without acting if there is no latest dialog or it is already closed, for
		// instance when a later poll comes after the click.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing())
			return;
		Context owner = dialog.getContext();
		// Unwraps ContextWrappers, such as a themed wrapper around the activity, until it reaches
		// the owning activity.
		while (!(owner instanceof Activity))
			owner = ((ContextWrapper) owner).getBaseContext();
		try {
			if (name != null)
				show((Activity) owner, name + "-" + owner.getClass().getSimpleName() + "-dialog");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// The message is recorded before the click, since the click closes the dialog.
		answered.add(String.valueOf(shadowOf(dialog).getMessage()));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Runs the main looper for the given time. */
	public static void idle(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/**
	 * Lets the app run, starting each activity it asks for (the one before pauses) and closing each
	 * that finishes (the one below resumes), until nothing changes; returns the one in front.
	 */
	@SuppressWarnings("unchecked")
	public static Activity follow(String name) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Keeps looping until one round sees neither a new started intent nor a finishing
		// activity.
		for (boolean changed = true; changed;) {
			// Each round gives 200 ms of looper time, so posted and delayed work, such as the 5 ms
			// layout polling, runs before the check.
			idle(Duration.ofMillis(200));
			Intent next = shadowOf(app).getNextStartedActivity();
			changed = next != null;
			// A component-less intent, such as a store VIEW intent, goes to outside instead of
			// being built.
			if (next != null && next.getComponent() == null) {
				outside.add(next);
			} else if (next != null) {
				ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
				// The screen being left is captured before it pauses, unless it is already
				// finishing.
				if (name != null && top != null && !top.get().isFinishing())
					show(top.get(), name + "-" + top.get().getClass().getSimpleName());
				// Pausing the old activity, setting up the new one and then stopping the old one
				// follows the platform's order when one activity replaces another.
				if (top != null)
					top.pause();
				stack.add(Robolectric.buildActivity(
						(Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
				if (top != null)
					top.stop();
			}
			// The scan runs top down, so removing an entry does not shift the indexes still to be
			// checked.
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					stack.remove(i);
					// After removal, i equal to the new size means the top one was removed, so the
					// one below comes back to the front. For [main, channel] with channel
					// finishing at i=1, the size becomes 1 and main restarts and resumes. A
					// finishing activity below the top resumes nothing.
					if (i == stack.size() && i > 0)
						stack.get(i - 1).restart().resume();
					c.pause().stop().destroy();
					changed = true;
				}
			}
		}
		// Returns the front activity, or null when every activity has finished.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Prints the texts on the activity's screen and any dialog over it, and writes its PNG. */
	public static void show(Activity activity, String name) throws Exception {
		System.out.println("== " + name + ": " + activity.getClass().getName());
		View decor = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		texts(decor, texts);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			texts(dialog.getWindow().getDecorView(), texts.append("-- dialog:\n"));
		System.out.println(texts);
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		if (dialog != null && dialog.isShowing()) {
			View box = dialog.getWindow().getDecorView();
			// The dialog is measured to at most 90% of the screen width, which is 648 px on a 720
			// px screen. It is then centred by translating by half the leftover space on each
			// axis.
			box.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth() * 9 / 10, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
			box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
			canvas.translate((decor.getWidth() - box.getWidth()) / 2f, (decor.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		// The target directory has to exist relative to the working directory.
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** The texts of the shown views under v, a line each. */
	public static void texts(View v, StringBuilder out) {
		// Views that are not VISIBLE are skipped together with their whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Empty TextViews add no line.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.append(((TextView) v).getText()).append('\n');
		// For HTML loaded with loadDataWithBaseURL, each tag is replaced by a space, so <b>Hi</b>
		// gives " Hi ".
		if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null)
			out.append(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ")).append('\n');
		// The walk is depth first in child order, so texts come out in drawing order.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}
}
