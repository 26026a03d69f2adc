// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

/** Setting keys, each with its default value. */
public enum B {
    /** Push sender id. */
    O(null),
    /** Registration id returned by the push service. */
    P(null),
    /** Class name of the bar-notification factory. */
    R("com.applovin.impl.notifications.AppLovinBarNotificationFactoryImpl");

    final String defaultValue;

    B(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
