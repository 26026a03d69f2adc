// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.notifications;

import android.app.Notification;
import android.content.Context;

/** Builds the status-bar notification for a push message; null means none is shown. */
public interface AppLovinBarNotificationFactory {
    Notification createNotification(AppLovinNotificationMessage message, Context context);
}
