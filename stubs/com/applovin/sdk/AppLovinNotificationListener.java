// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.notifications.AppLovinNotificationMessage;

public interface AppLovinNotificationListener {
    void notificationRecieved(AppLovinNotificationMessage message, Context context);
}
