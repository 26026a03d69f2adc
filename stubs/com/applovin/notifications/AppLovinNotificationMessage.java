// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.notifications;

import android.graphics.Bitmap;

public class AppLovinNotificationMessage {
    private final String title;
    private final String subtitle;
    private final Bitmap titlePicture;

    public AppLovinNotificationMessage(String title, String subtitle, Bitmap titlePicture) {
        this.title = title;
        this.subtitle = subtitle;
        this.titlePicture = titlePicture;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** May be null. */
    public Bitmap getTitlePicture() {
        return titlePicture;
    }
}
