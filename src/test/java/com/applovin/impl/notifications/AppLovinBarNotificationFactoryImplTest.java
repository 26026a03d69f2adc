/*
 * Checks that the bar notification factory returns null instead of a notification when the context
 * is null, when the message is null, or when the message's first constructor argument is null or
 * empty.
 */
package com.applovin.impl.notifications;

import static org.junit.Assert.assertNull;

import android.content.Context;

import com.applovin.notifications.AppLovinNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLovinBarNotificationFactoryImplTest {
    @Test
    public void refusesMissingContextMessageOrTitle() {
        AppLovinBarNotificationFactoryImpl factory = new AppLovinBarNotificationFactoryImpl();
        Context context = RuntimeEnvironment.getApplication();
        assertNull(factory.createNotification(new AppLovinNotificationMessage("News", "Today", null), null));
        assertNull(factory.createNotification(null, context));
        assertNull(factory.createNotification(new AppLovinNotificationMessage(null, "Today", null), context));
        // An empty first argument must count as missing, just as null does.
        assertNull(factory.createNotification(new AppLovinNotificationMessage("", "Today", null), context));
    }
}
