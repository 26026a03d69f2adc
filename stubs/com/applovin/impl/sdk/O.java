// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

import android.content.Intent;

/** Handles a click on a push notification: tells the click listeners. */
class O implements Runnable {
    private final Intent intent;
    private final AppLovinSdkImpl sdk;

    O(Intent intent, AppLovinSdkImpl sdk) {
        this.intent = intent;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.getNotificationService().notifyListeners(NotificationType.CLICKED, M.message(intent));
    }
}
