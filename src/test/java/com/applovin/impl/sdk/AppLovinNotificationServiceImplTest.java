/*
 * Drives the sdk's notification service through its two receivers under Robolectric. The push
 * receiver is fed the c2dm RECEIVE action and the notification receiver the CLICK action, each
 * with title and subtitle extras. Each test registers listeners that record titles in heard,
 * delivers intents, and drains the main looper. It then checks the notifications posted to the
 * shadow NotificationManager and what the listeners heard. Together the tests cover duplicate
 * registration, action suffixes, the critical-errors switch, a custom factory and listener
 * removal.
 */
package com.applovin.impl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.applovin.notifications.AppLovinBarNotificationFactory;
import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;
import com.applovin.sdk.AppLovinPushReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLovinNotificationServiceImplTest {
    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String CLICK = "com.applovin.notifications.intent.CLICK";

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppLovinSdkImpl sdk = AppLovinSdkImpl.getInstance(app);
    private final AppLovinNotificationServiceImpl service = sdk.getNotificationService();
    private final List<String> heard = new ArrayList<>();
    /**
     * Records only the message title, so heard shows both which deliveries reached the listener
     * and how many times.
     */
    private final AppLovinNotificationListener listener = (message, context) -> heard.add(message.getTitle());

    /**
     * Builds a notification with a fixed title, so a posted notification can be traced back to
     * this factory.
     */
    public static class TestFactory implements AppLovinBarNotificationFactory {
        @Override
        public Notification createNotification(AppLovinNotificationMessage message, Context context) {
            return new Notification.Builder(context, "test").setContentTitle("from test factory").build();
        }
    }

    /**
     * Drains the main looper after onReceive, so any work the receiver posts there has run before
     * the test asserts.
     */
    private void deliver(BroadcastReceiver receiver, String action) {
        receiver.onReceive(app, new Intent(action).putExtra("title", "News").putExtra("subtitle", "Today"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up a platform view id by name at runtime, so the standard notification layout's title
     * and text fields can be read without compile-time ids.
     */
    private static String text(View view, String systemId) {
        int id = Resources.getSystem().getIdentifier(systemId, "id", "android");
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushIsPostedAndReachesListenerOnce() {
        service.addNotificationListener(NotificationType.RECEIVED, listener);
        // The same listener is added twice, yet the final assertion expects a single entry in
        // heard.
        service.addNotificationListener(NotificationType.RECEIVED, listener);
        deliver(new AppLovinPushReceiver(), RECEIVE);
        Notification notification = posted().get(0);
        // Inflates the RemoteViews content view to read the texts that would appear in the bar.
        View view = notification.contentView.apply(app, null);
        assertEquals("News", text(view, "title"));
        assertEquals("Today", text(view, "text"));
        // The flags must equal FLAG_AUTO_CANCEL exactly, not merely include it.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);
        assertEquals(List.of("News"), heard);
    }

    @Test
    public void clickWithSuffixReachesClickListenersOnly() {
        service.addNotificationListener(NotificationType.CLICKED, listener);
        service.addNotificationListener(NotificationType.RECEIVED, (message, context) -> heard.add("received"));
        // The CLICK action with a .42 suffix must still be recognised as a click.
        deliver(new AppLovinNotificationReceiver(), CLICK + ".42");
        assertEquals(List.of("News"), heard);
        // A click posts no notification, and the RECEIVED listener's "received" entry must not
        // appear in heard.
        assertTrue(posted().isEmpty());
    }

    @Test
    public void criticalErrorsDropEveryIntent() {
        // With critical errors set, neither receiver may post or call a listener, even though
        // listeners exist for both types.
        sdk.setCriticalErrors(true);
        service.addNotificationListener(NotificationType.RECEIVED, listener);
        service.addNotificationListener(NotificationType.CLICKED, listener);
        deliver(new AppLovinPushReceiver(), RECEIVE);
        deliver(new AppLovinNotificationReceiver(), CLICK);
        assertTrue(posted().isEmpty());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void storedFactoryBuildsTheNextNotification() {
        service.setBarNotificationFactory(TestFactory.class);
        deliver(new AppLovinPushReceiver(), RECEIVE);
        assertEquals("from test factory", posted().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void removedListenerHearsNothing() {
        service.addNotificationListener(NotificationType.RECEIVED, listener);
        service.addNotificationListener(NotificationType.CLICKED, listener);
        // A single remove call must take the listener off both types.
        service.removeNotificationListener(listener);
        deliver(new AppLovinPushReceiver(), RECEIVE);
        deliver(new AppLovinNotificationReceiver(), CLICK);
        assertTrue(heard.isEmpty());
    }
}
