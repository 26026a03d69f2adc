// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.Map;

/** Settings manager: values live in memory and are saved to SharedPreferences by b(). */
public class E {
    private final SharedPreferences prefs;
    private final Map<B, String> values = new EnumMap<>(B.class);

    E(Context context) {
        prefs = context.getSharedPreferences("com.applovin.sdk.settings", Context.MODE_PRIVATE);
        for (B key : B.values()) {
            values.put(key, prefs.getString(key.name(), key.defaultValue));
        }
    }

    public synchronized String get(B key) {
        return values.get(key);
    }

    public synchronized void a(B key, String value) {
        values.put(key, value);
    }

    public synchronized void b() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<B, String> entry : values.entrySet()) {
            editor.putString(entry.getKey().name(), entry.getValue());
        }
        editor.apply();
    }
}
