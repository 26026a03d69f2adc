// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

public enum NotificationType {
    RECEIVED,
    CLICKED
}
