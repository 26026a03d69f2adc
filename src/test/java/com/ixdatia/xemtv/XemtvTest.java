/*
 * Robolectric tests of the xemtv channel list: launch() starts main, expects the channel activity
 * on top and keeps it and its first ListView in fields for the helpers. Rows are rebuilt from the
 * adapter every time they are read, titles come from each row's first TextView, and button states
 * are checked by comparing their backgrounds with asset bitmaps. Tests run offline unless they set
 * the system property connected, which the @After method clears. Dialogs are answered by
 * pressWhenShown, which must be called before the step that shows the dialog.
 */
package com.ixdatia.xemtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatia.Start;
import com.ixdatia.Views;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The xemtv channel list. */
@RunWith(RobolectricTestRunner.class)
public class XemtvTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private channel list;
	private ListView lv;

	@After
	public void offline() {
		System.clearProperty("connected");
	}

	private void launch() throws Exception {
		list = (channel) Start.launch(main.class, null);
		lv = Views.all(list.getWindow().getDecorView(), ListView.class).get(0);
	}

	/**
	 * A null convertView asks the adapter for a new row rather than a recycled one.
	 */
	private View row(int position) {
		return lv.getAdapter().getView(position, null, lv);
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			titles.add(Views.all(row(i), TextView.class).get(0).getText().toString());
		return titles;
	}

	private boolean shows(View button, String asset) throws Exception {
		// The cast expects a BitmapDrawable background; sameAs compares the size, the config and
		// every pixel with the decoded asset.
		Bitmap shown = ((BitmapDrawable) button.getBackground()).getBitmap();
		return shown.sameAs(BitmapFactory.decodeStream(app.getAssets().open(asset)));
	}

	private void tap(int position) {
		lv.performItemClick(row(position), position, position);
	}

	/** Presses the dialog's button once the dialog that the next call shows is up. */
	private static void pressWhenShown(final int button) {
		// The runnable waits in the main looper's queue and runs only when that queue is next
		// processed, after the caller's next call has put its dialog up; if no dialog is up by
		// then, getLatestAlertDialog gives null and the click throws.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			}
		});
	}

	/** Presses and lets go of the back key, as the device hands it to the activity. */
	private static void back(Activity activity) {
		// Down and then up reach the activity through dispatchKeyEvent, unlike the direct
		// onKeyDown call that the back test makes second.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launchCopiesTheListAndShowsTheVietnameseChannels() throws Exception {
		launch();
		assertTrue(new File(app.getFilesDir(), "list.csv").exists());
		assertEquals(List.of("VTV1", "Kênh 2", "Kênh 3"), titles());
		assertNotNull(Views.all(row(0), ImageView.class).get(0).getDrawable());
		assertTrue(shows(list._btvn.getObject(), "vnon.png"));
		assertTrue(shows(list._btglobe.getObject(), "globeoff.png"));
	}

	@Test
	public void groupButtonsSwitchTheListAndHeartOnlyTheImages() throws Exception {
		launch();
		list._btglobe.getObject().performClick();
		// The globe group swaps in three other channels and switches on its own button's image.
		assertEquals(List.of("News 1", "Sport 1", "Music 1"), titles());
		assertTrue(shows(list._btglobe.getObject(), "globeon.png"));
		list._btheart.getObject().performClick();
		// The heart button changes only its own image, and the titles stay those of the globe
		// group.
		assertEquals(List.of("News 1", "Sport 1", "Music 1"), titles());
		assertTrue(shows(list._btheart.getObject(), "hearton.png"));
		list._btvn.getObject().performClick();
		assertEquals(List.of("VTV1", "Kênh 2", "Kênh 3"), titles());
	}

	@Test
	public void searchTogglesTheBoxAndShowsTheChosenSuggestion() throws Exception {
		launch();
		list._btsearch.getObject().performClick();
		assertTrue(Views.shown(list._searchtext.getObject()));
		// This is queued before the suggestion tap so that the positive button closes the dialog
		// the tap shows; index 1 chooses the second title, Kênh 2.
		pressWhenShown(AlertDialog.BUTTON_POSITIVE);
		list._searchtext.getObject().getOnItemClickListener().onItemClick(null, null, 1, 1);
		assertEquals("Chosen value: Kênh 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		list._btsearch.getObject().performClick();
		assertFalse(Views.shown(list._searchtext.getObject()));
	}

	@Test
	public void tapWithAConnectionOpensThePlayerWithCaptionAndLink() throws Exception {
		System.setProperty("connected", "true");
		launch();
		tap(1);
		assertTrue(Start.follow(null) instanceof player);
		assertEquals("Kênh 2", channel._channelcaption);
		assertEquals("http://127.0.0.1:8080/kenh2.m3u8", channel._link);
	}

	@Test
	public void tapOfflineAsksToOpenWifiSettings() throws Exception {
		launch();
		// The neutral button closes the dialog without leaving the list: follow returns the same
		// list and no outside intent is recorded. The positive button then sends the wifi settings
		// intent.
		pressWhenShown(AlertDialog.BUTTON_NEUTRAL);
		tap(0);
		assertEquals("Bạn cần có kết nối internet (Wifi/3G/4G) mới có thể xem TV.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(Start.follow(null) == list && Start.outside.isEmpty());
		pressWhenShown(AlertDialog.BUTTON_POSITIVE);
		tap(0);
		Start.follow(null);
		assertEquals("android.settings.WIFI_SETTINGS", Start.outside.get(0).getAction());
	}

	@Test
	public void backClosesTheSearchBoxThenExits() throws Exception {
		launch();
		list._btsearch.getObject().performClick();
		back(list);
		// The first back only hides the search box: the activity does not finish and the process
		// is not killed.
		assertFalse(Views.shown(list._searchtext.getObject()) || list.isFinishing());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// With the box closed, back kills the process.
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void pauseRestoresTheVolumeFoundOnResume() throws Exception {
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		launch();
		// The brightness recorded at launch is 128, the same value the player applies as 128/255.
		assertEquals(128, channel._originalbrightness);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		// Pause puts back the volume read at resume, 5, not the 9 set in between; resuming after
		// setting 3 records 3 for the next pause.
		Start.stack.get(0).pause();
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		Start.stack.get(0).resume();
		Start.idle(java.time.Duration.ofMillis(10));
		assertEquals(3, channel._originalvolume);
	}
}
