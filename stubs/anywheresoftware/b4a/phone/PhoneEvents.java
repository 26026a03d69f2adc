// Stand-in for B4A's Phone library, written from the calls the modules make.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** Battery broadcasts raise "<event>_batterychanged(level, scale, plugged, intent)". */
public class PhoneEvents {
	private BroadcastReceiver receiver;

	/**
	 * Only the battery broadcast is listened for; B4A's PhoneEvents also raises ScreenOn,
	 * ScreenOff and other phone events.
	 */
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_batterychanged";
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper w = new IntentWrapper();
				w.setObject(intent);
				ba.raiseEvent(this, event, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
						intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
						intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, w);
			}
		};
		BA.applicationContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	/** Stops the broadcasts that Initialize asked for. */
	public void StopListening() {
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		receiver = null;
	}
}
