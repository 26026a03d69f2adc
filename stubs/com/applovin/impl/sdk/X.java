// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

/** Where a queued task runs: on the main looper or on the background thread. */
public enum X {
    MAIN,
    BACKGROUND
}
