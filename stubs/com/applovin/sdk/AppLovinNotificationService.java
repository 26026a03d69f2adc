// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;

public interface AppLovinNotificationService {
    void handleMessage(Context context, Intent intent);

    void removeNotificationListener(AppLovinNotificationListener listener);

    void setBarNotificationFactory(Class factoryClass);
}
