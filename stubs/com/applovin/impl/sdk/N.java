// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

import android.content.Intent;

/** Handles a registration result: keeps the registration id. */
class N implements Runnable {
    private final Intent intent;
    private final AppLovinSdkImpl sdk;

    N(Intent intent, AppLovinSdkImpl sdk) {
        this.intent = intent;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        String id = intent.getStringExtra("registration_id");
        if (id == null) {
            sdk.getLogger().e("NotificationService", "Push registration failed: " + intent.getStringExtra("error"), null);
            return;
        }
        E settings = sdk.getSettingsManager();
        settings.a(B.P, id);
        settings.b();
    }
}
