// Plain stand-in for the MESAppLovin banner-ad library of B4A: no ad service is reached.
package com.madelephantstudios.MESAppLovin;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** A banner view where the ad would show. */
public class MESAppLovin {
	private TextView banner;

	public void initialise(BA ba, boolean testMode, String key) {
		banner = new TextView(ba.viewContext());
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setTextColor(Color.WHITE);
		banner.setGravity(Gravity.CENTER);
	}

	public View getObject() {
		return banner;
	}

	public void loadNextAd() {
		banner.setText("Ad");
	}
}
