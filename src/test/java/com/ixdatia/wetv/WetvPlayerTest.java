/*
 * Tests the wetv player activity on a device set up by Start.device. channel's static list state
 * is filled in by hand, as the channel list would leave it. open() builds that state and opens
 * player through Start.open. Helpers fire the VideoView's prepared and error callbacks through its
 * shadow, fetch the channel strip and send touches to the seek bars. Each test then reads back
 * volume, window brightness, video URI, visible views, saved settings or toasts.
 */
package com.ixdatia.wetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.VideoView;

import com.ixdatia.Start;
import com.ixdatia.Views;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The wetv player, started with channel's process globals set as the list leaves them. */
@RunWith(RobolectricTestRunner.class)
public class WetvPlayerTest {
	/**
	 * The shadow VideoView only records this URI and plays nothing.
	 */
	private static final String VTV1 = "http://127.0.0.1:8080/vtv1.m3u8";
	private final Context app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private player p;
	private VideoView video;

	private void open() throws Exception {
		Start.device();
		// device() clears module statics, so the process globals have to run again before
		// channel's lists are used.
		main.initializeProcessGlobals();
		channel._channellist.Initialize();
		// The last field has spaces around the URL; the later URI checks expect the player to have
		// trimmed them.
		channel._channellist.Add(new String[] { "VTV1", "Thời sự", "vtv1", "VN", " " + VTV1 + " " });
		channel._channellist.Add(new String[] { "News 1", "World", "news1", "QT", "http://127.0.0.1:8080/news1.m3u8" });
		channel._channellist.Add(new String[] { "Kênh 2", "Giải trí", "kenh2", "VN", " http://127.0.0.1:8080/kenh2.m3u8" });
		channel._favorites.Initialize();
		channel._filtermode = "VN";
		// Two of the three rows are in group VN, which matches visiblecount 2 and the two strip
		// children the first test expects.
		channel._visiblecount = 2;
		channel._channelname = "VTV1";
		channel._streamurl = VTV1;
		channel._savedvolume = 4;
		channel._savedbrightness = 100;
		p = (player) Start.open(player.class, null);
		video = Views.all(p.getWindow().getDecorView(), VideoView.class).get(0);
	}

	private void prepared() {
		// Calls the player's registered listener directly, since the shadow never prepares on its
		// own.
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
	}

	private ViewGroup strip() {
		return (ViewGroup) Views.all(p.getWindow().getDecorView(), HorizontalScrollView.class).get(0).getChildAt(0);
	}

	private void touch(vseekbar bar, float y) {
		// Sends ACTION_DOWN at x=5 and the given y in the cover panel's coordinates; no UP event
		// follows.
		bar.coverPanel.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
	}

	@Test
	public void playsTheChannelOfItsGroupAndSavesSettingsOnBack() throws Exception {
		open();
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The saved brightness of 100 on a 0 to 255 scale becomes a window brightness of 100/255,
		// about 0.392.
		assertEquals(100 / 255f, p.getWindow().getAttributes().screenBrightness, 1e-6);
		assertEquals(2, strip().getChildCount());
		assertEquals(VTV1, shadowOf(video).getVideoURIString());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		prepared();
		assertEquals("Mẹo: Bấm và giữ màn hình một lúc để thay đổi kích thước", Views.text(p._caption.getObject()));
		p._mainpanel.getObject().performClick();
		assertEquals("Đang xem kênh VTV1", Views.text(p._caption.getObject()));
		assertTrue(Views.shown(p._volumebar.panel.getObject()));
		// Back must finish the activity and write psetting.wtv with the current volume, brightness
		// and quality.
		p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(p.isFinishing());
		String saved = p.__c.File.ReadString(app.getFilesDir().toString(), "psetting.wtv");
		assertTrue(saved.contains("volume=4") && saved.contains("brightness=100") && saved.contains("quality=high"));
		// follow() destroys the finishing player, after which the wake lock must no longer be
		// held.
		Start.follow(null);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void loadingMessagesFollowTheTicksAndTheTipHidesAfterFiveSeconds() throws Exception {
		open();
		// Looper time drives the player's timers. At 1 s the loading text shows, and after 8 s the
		// second message has replaced it.
		Start.idle(Duration.ofSeconds(1));
		assertEquals("Đang nạp kênh VTV1, vui lòng đợi...", Views.text(p._caption.getObject()));
		Start.idle(Duration.ofSeconds(7));
		assertEquals("Thời gian nạp kênh phụ thuộc vào tốc độ đường truyền", Views.text(p._caption.getObject()));
		prepared();
		// The tip is still shown 4 s after prepare and hidden by 5 s.
		Start.idle(Duration.ofSeconds(4));
		assertTrue(Views.shown(p._caption.getObject()));
		Start.idle(Duration.ofSeconds(1));
		assertFalse(Views.shown(p._caption.getObject()));
	}

	@Test
	public void errorShowsNoSignalUntilAStripChannelLoads() throws Exception {
		open();
		// An error with what=100 leaves the no-signal button hidden, while what=1 shows it
		// together with the strip.
		shadowOf(video).getOnErrorListener().onError(null, 100, 0);
		assertFalse(Views.shown(p._nosignalbutton.getObject()));
		shadowOf(video).getOnErrorListener().onError(null, 1, 0);
		assertTrue(Views.shown(p._nosignalbutton.getObject()) && Views.shown(p._channelscroll.getObject()));
		assertFalse(Views.shown(p._caption.getObject()));
		p._nosignalbutton.getObject().performClick();
		assertFalse(Views.shown(p._caption.getObject()));
		// Child 1 is Kênh 2, the second VN row, and its URI is expected without the leading space.
		strip().getChildAt(1).performClick();
		assertEquals("http://127.0.0.1:8080/kenh2.m3u8", shadowOf(video).getVideoURIString());
		assertEquals("Kênh 2", channel._channelname);
		assertFalse(Views.shown(p._nosignalbutton.getObject()));
		prepared();
		Start.idle(Duration.ofSeconds(5));
		// A second error followed by a switch to child 0 must not leave the caption visible once
		// that channel has loaded.
		shadowOf(video).getOnErrorListener().onError(null, 1, 0);
		strip().getChildAt(0).performClick();
		prepared();
		Start.idle(Duration.ofSeconds(5));
		assertFalse(Views.shown(p._caption.getObject()));
	}

	@Test
	public void longPressCyclesZoomOriginalStandardOncePrepared() throws Exception {
		open();
		// Before prepare, a long press leaves the mode at Standard. After prepare, presses cycle
		// through Zoom, Original and Standard.
		p._mainpanel.getObject().performLongClick();
		assertEquals("Standard", player._zoommode);
		prepared();
		p._mainpanel.getObject().performLongClick();
		assertEquals("Zoom", player._zoommode);
		// Zoom stretches the video to the activity width, and Standard restores _videowidth.
		assertEquals(p._activity.getWidth(), p._videoview.getWidth());
		p._mainpanel.getObject().performLongClick();
		assertEquals("Original", player._zoommode);
		p._mainpanel.getObject().performLongClick();
		assertEquals("Standard", player._zoommode);
		assertEquals(player._videowidth, p._videoview.getWidth());
	}

	@Test
	public void barsAndKeysSetVolumeAndBrightness() throws Exception {
		open();
		prepared();
		p._mainpanel.getObject().performClick();
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// A touch halfway along the bar sets half the maximum volume. With a maximum of 15,
		// integer division gives 7.
		touch(p._volumebar, player._controllength / 2f);
		assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(max / 2, p._volumebar.getValue());
		// y=0, the top of the brightness bar, gives full brightness 1.0.
		touch(p._brightbar, 0);
		assertEquals(1f, p.getWindow().getAttributes().screenBrightness, 1e-6);
		p.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max / 2 + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The menu key must hide the control bars.
		p.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(Views.shown(p._volumebar.panel.getObject()));
	}

	@Test
	public void savedSettingsComeBackAndQualityCanChange() throws Exception {
		File settings = new File(app.getFilesDir(), "psetting.wtv");
		// The file is written before open, so the player reads these values when it is created.
		java.nio.file.Files.write(settings.toPath(), "volume=7\nbrightness=200\nquality=low\n".getBytes());
		open();
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("low", player._quality);
		prepared();
		p._mainpanel.getObject().performClick();
		p.highIcon.getObject().performClick();
		assertEquals("high", player._quality);
		assertEquals("Xem chất lượng cao", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void batteryLevelPicksItsIcon() throws Exception {
		open();
		// A level of 45 must select the battery_50.png asset; the bitmaps are compared pixel by
		// pixel.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45));
		Start.idle(Duration.ofMillis(10));
		assertTrue(((BitmapDrawable) p.batteryIcon.getObject().getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeStream(app.getAssets().open("battery_50.png"))));
	}
}
