/*
 * Robolectric tests of the wetv launch path: each starts main through Start.launch and checks the
 * activity that ends on top, its texts, the dialogs recorded in Start.answered and the intents in
 * Start.outside. Two things steer a launch: an empty firsttime.wtv in the files directory, which a
 * first launch writes itself, and the system property vitamio.
 */
package com.ixdatia.wetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import com.ixdatia.Start;
import com.ixdatia.Views;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The wetv launcher, the plugin install page, help and the hidden list. */
@RunWith(RobolectricTestRunner.class)
public class WetvTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * System properties outlive a single test, so the vitamio switch that the last test sets is
	 * dropped here before the next test runs.
	 */
	@After
	public void noPlugin() {
		System.clearProperty("vitamio");
	}

	/**
	 * An empty file is enough: the first test shows that a first launch creates it, and once it
	 * exists main shows no welcome and no help.
	 */
	private void notFirstRun() throws IOException {
		new FileOutputStream(new File(app.getFilesDir(), "firsttime.wtv")).close();
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void firstLaunchWithoutPluginShowsInstallPageWelcomeThenHelp() throws Exception {
		// Without the marker, help ends on top while the install page sits at index 0 of the
		// stack.
		assertTrue(Start.launch(main.class, null) instanceof help);
		String page = Views.texts(Start.stack.get(0).get().getWindow().getDecorView());
		assertTrue(page.contains("Cài đặt plugin"));
		assertTrue(page.contains("Bước 1:  Bấm nút Cài đặt plugin bên dưới."));
		assertEquals(1, Start.answered.size());
		assertTrue(Start.answered.get(0).startsWith("Chúc mừng bạn đã cài đặt thành công weTV."));
		assertTrue(new File(app.getFilesDir(), "firsttime.wtv").exists());
	}

	@Test
	public void laterLaunchesShowNoWelcomeNorHelp() throws Exception {
		notFirstRun();
		assertTrue(Start.launch(main.class, null) instanceof channel);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Start.answered.isEmpty());
	}

	@Test
	public void installButtonOpensThePluginStorePageAndClosesTheList() throws Exception {
		notFirstRun();
		Activity list = Start.launch(main.class, null);
		Views.withText(list.getWindow().getDecorView(), "Cài đặt plugin").performClick();
		// The test takes a null from follow as the list having closed, and the store intent is the
		// only trace the click leaves.
		assertNull(Start.follow(null));
		assertEquals("market://details?id=io.vov.vitamio", Start.outside.get(0).getDataString());
	}

	@Test
	public void helpShowsTheGuideAndBackClosesIt() throws Exception {
		Activity guide = Start.launch(main.class, null);
		assertTrue(Views.texts(guide.getWindow().getDecorView()).contains("Bấm vào một kênh để xem."));
		guide.onBackPressed();
		assertTrue(Start.follow(null) instanceof channel);
	}

	@Test
	public void withPluginTheHiddenListIsRefusedAndNothingStandsInForIt() throws Exception {
		System.setProperty("vitamio", "true");
		notFirstRun();
		Activity list = Start.launch(main.class, null);
		// The dialog names the failing sub as BA.reportError builds it: the class name, an
		// underscore and the event, here channel and activity_create.
		assertTrue(message().contains("channel_activity_create"));
		assertTrue(Views.all(list.getWindow().getDecorView(), ListView.class).isEmpty());
		// An empty wetvl.png must make _copydecryptedlist throw an IOException and leave no
		// list.dat behind.
		new FileOutputStream(new File(app.getFilesDir(), "wetvl.png")).close();
		try {
			channel._copydecryptedlist();
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("does not decode"));
		}
		assertFalse(new File(app.getFilesDir(), "list.dat").exists());
	}
}
