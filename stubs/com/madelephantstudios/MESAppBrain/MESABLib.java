// Plain stand-in for the MESAppBrain interstitial and offer-wall library of B4A: no ad service is
// reached.
package com.madelephantstudios.MESAppBrain;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MESABLib {
	public void initialise(BA ba) {
		Common.Log("ads: initialised");
	}

	public void alwaysShowInterstitial(BA ba) {
		Common.Log("ads: interstitial asked for");
	}

	public void showOfferWall(BA ba) {
		Common.Log("ads: offer wall asked for");
	}
}
