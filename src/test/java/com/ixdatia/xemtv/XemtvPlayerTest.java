/*
 * Robolectric tests of the player that opens when the first channel of the xemtv list is tapped.
 * open() sets the system property connected, which the @After method clears, and sets music volume
 * 4, then taps row 0 and keeps the new player and its VideoView in fields that the tests share.
 * Robolectric plays no stream, so prepared() fires the VideoView's own prepared listener.
 * Start.idle moves the clock forward so that timed captions and hiding can run.
 */
package com.ixdatia.xemtv;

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
import android.widget.ListView;
import android.widget.VideoView;

import com.ixdatia.Start;
import com.ixdatia.Views;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The xemtv player, opened by tapping a channel of the list. */
@RunWith(RobolectricTestRunner.class)
public class XemtvPlayerTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private player p;
	private VideoView video;

	@After
	public void offline() {
		System.clearProperty("connected");
	}

	private void open() throws Exception {
		System.setProperty("connected", "true");
		// The volume is set before launch so the player's volume bar can be checked against a
		// known value, 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		tap((channel) Start.launch(main.class, null));
	}

	private void tap(channel list) throws Exception {
		ListView lv = Views.all(list.getWindow().getDecorView(), ListView.class).get(0);
		// The row view comes fresh from the adapter, and position 0 is passed as both position and
		// id.
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		// follow returns the activity the click started; the cast fails if the tap did not open a
		// player.
		p = (player) Start.follow(null);
		video = Views.all(p.getWindow().getDecorView(), VideoView.class).get(0);
	}

	private void prepared() {
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
	}

	private ViewGroup strip() {
		// The channel strip is the first child of the first HorizontalScrollView, and each of its
		// children is one clickable channel, three in these tests.
		return (ViewGroup) Views.all(p.getWindow().getDecorView(), HorizontalScrollView.class).get(0).getChildAt(0);
	}

	@Test
	public void playsTheTappedChannelWithItsControlsAndBackStops() throws Exception {
		open();
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(4, p._volumebar.getValue());
		assertEquals(3, strip().getChildCount());
		assertEquals("http://127.0.0.1:8080/vtv1.m3u8", shadowOf(video).getVideoURIString());
		// Brightness is applied as a fraction of 255, so 128 becomes about 0.502.
		assertEquals(128 / 255f, p.getWindow().getAttributes().screenBrightness, 1e-6);
		Start.idle(Duration.ofSeconds(1));
		assertEquals("Đang nạp kênh VTV1, vui lòng đợi...", Views.text(p._caption.getObject()));
		prepared();
		assertEquals("Mẹo: Bấm và giữ màn hình một lúc để thay đổi kích thước", Views.text(p._caption.getObject()));
		p._mypanel.getObject().performClick();
		assertEquals("Đang xem kênh VTV1", Views.text(p._caption.getObject()));
		// A touch halfway along the track takes the volume from 4 to 7, and one volume-down key
		// then brings it to 6.
		p._volumebar.coverPanel.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5,
				p._volumebar.trackLength / 2f, 0));
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		p.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Start.idle(Duration.ofSeconds(5));
		assertFalse(Views.shown(p._caption.getObject()) || Views.shown(p._volumebar.panel.getObject()));
		// Back stops the video; tapping the list again then checks that the new player keeps 6
		// rather than going back to 4.
		p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
		tap((channel) Start.follow(null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(6, p._volumebar.getValue());
	}

	@Test
	public void errorShowsNoSignalUntilAStripChannelLoads() throws Exception {
		open();
		prepared();
		Start.idle(Duration.ofSeconds(5));
		// An error with what=1, raised after the captions have timed out, shows the no-signal view
		// and the strip but not the caption.
		shadowOf(video).getOnErrorListener().onError(null, 1, 0);
		assertTrue(Views.shown(p._nosignal.getObject()) && Views.shown(p._hori.getObject()));
		assertFalse(Views.shown(p._caption.getObject()));
		strip().getChildAt(2).performClick();
		assertEquals("http://127.0.0.1:8080/kenh3.m3u8", shadowOf(video).getVideoURIString());
		assertEquals("Kênh 3", channel._channelcaption);
		assertFalse(Views.shown(p._nosignal.getObject()));
		prepared();
		Start.idle(Duration.ofSeconds(5));
		assertFalse(Views.shown(p._caption.getObject()));
	}

	@Test
	public void longPressCyclesTheSizeOncePreparedAndBatteryPicksItsIcon() throws Exception {
		open();
		// Before prepared() a long press leaves the layout at Standard; after it, each press steps
		// through Zoom, Original and back to Standard.
		p._mypanel.getObject().performLongClick();
		assertEquals("Standard", player._screenlayout);
		prepared();
		p._mypanel.getObject().performLongClick();
		assertEquals("Zoom", player._screenlayout);
		p._mypanel.getObject().performLongClick();
		assertEquals("Original", player._screenlayout);
		p._mypanel.getObject().performLongClick();
		assertEquals("Standard", player._screenlayout);
		assertEquals(player._standardw, p._vv.getWidth());
		// A level of 95 picks battery_100.png, and the 10 ms idle lets the broadcast reach the
		// player's receiver.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 95));
		Start.idle(Duration.ofMillis(10));
		assertTrue(((BitmapDrawable) p._batteryicon.getObject().getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeStream(app.getAssets().open("battery_100.png"))));
	}
}
