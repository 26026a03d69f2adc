// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.applovin.notifications.AppLovinBarNotificationFactory;
import com.applovin.notifications.AppLovinNotificationMessage;

/** Handles a received push message: shows it in the status bar and tells the listeners. */
class M implements Runnable {
    private static final int NOTIFICATION_ID = 0x0A11;
    private final Intent intent;
    private final AppLovinSdkImpl sdk;

    M(Intent intent, AppLovinSdkImpl sdk) {
        this.intent = intent;
        this.sdk = sdk;
    }

    /** The message carried by a push intent; "title_picture" is an optional Base64 image. */
    static AppLovinNotificationMessage message(Intent intent) {
        Bitmap picture = null;
        String encoded = intent.getStringExtra("title_picture");
        if (encoded != null) {
            try {
                byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
                picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException ignored) {
                // Not Base64: the message goes without a picture.
            }
        }
        return new AppLovinNotificationMessage(intent.getStringExtra("title"), intent.getStringExtra("subtitle"), picture);
    }

    @Override
    public void run() {
        AppLovinNotificationMessage message = message(intent);
        Context context = sdk.getApplicationContext();
        try {
            AppLovinBarNotificationFactory factory = (AppLovinBarNotificationFactory)
                    Class.forName(sdk.a(B.R)).getDeclaredConstructor().newInstance();
            Notification notification = factory.createNotification(message, context);
            if (notification != null) {
                context.getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            sdk.getLogger().e("NotificationService", "Unable to show push notification", e);
        }
        sdk.getNotificationService().notifyListeners(NotificationType.RECEIVED, message);
    }
}
