// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Asks the push service to register this app for the stored sender id. */
class ak implements Runnable {
    private final AppLovinSdkImpl sdk;

    ak(AppLovinSdkImpl sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Context context = sdk.getApplicationContext();
        Intent request = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gsf");
        request.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        request.putExtra("sender", sdk.a(B.O));
        try {
            context.startService(request);
        } catch (RuntimeException e) {
            sdk.getLogger().e("NotificationService", "Unable to request push registration", e);
        }
    }
}
