// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.applovin.impl.sdk.AppLovinSdkImpl;

/** Receives clicks on push notifications and hands them to the notification service. */
public class AppLovinNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLovinSdkImpl.getInstance(context).getNotificationService().handleMessage(context, intent);
    }
}
