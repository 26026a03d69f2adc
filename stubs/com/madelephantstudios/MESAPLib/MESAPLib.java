// Stand-in for the MESAPLib push library for B4A (built on the AppLovin SDK stand-in).
package com.madelephantstudios.MESAPLib;

import com.applovin.impl.sdk.AppLovinSdkImpl;
import com.applovin.impl.sdk.B;
import com.applovin.impl.sdk.E;

import anywheresoftware.b4a.BA;

public class MESAPLib {
    /**
     * Starts the sdk with this push sender id; its registration check then runs on the main
     * looper. The three flags are accepted and not used by this stand-in.
     */
    public void initialize(BA ba, String senderId, boolean a, boolean b, boolean c) {
        AppLovinSdkImpl sdk = new AppLovinSdkImpl(ba.context.getApplicationContext());
        E settings = sdk.getSettingsManager();
        settings.a(B.O, senderId);
        settings.b();
    }
}
