// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.sdk;

import android.util.Log;

public class Logger {
    private static final String TAG = "AppLovinSdk";

    public void d(String source, String message) {
        Log.d(TAG, "[" + source + "] " + message);
    }

    public void e(String source, String message, Throwable error) {
        Log.e(TAG, "[" + source + "] " + message, error);
    }

    /** A mistake in how the app uses the sdk. */
    public void userError(String source, String message) {
        Log.e(TAG, "[" + source + "] " + message);
    }
}
