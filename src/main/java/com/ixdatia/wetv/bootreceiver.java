/*
 * Android service that forwards its lifecycle to event handlers run through a shared BA object.
 * The nested bootreceiver_BR receiver wraps whatever intent it gets in the "b4a_internal_intent"
 * extra and starts this service. onCreate builds the static processBA once per process and raises
 * service_create. Each start raises service_start, unwrapping the original intent for handlers
 * that take a parameter. The _service_start handler initializes the MESAPLib instance that
 * _process_globals created.
 */
package com.ixdatia.wetv;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.madelephantstudios.MESAPLib.MESAPLib;

import java.lang.reflect.Method;

public class bootreceiver extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no instance is alive.
     */
    static bootreceiver mostCurrent;
    /**
     * Static, so it outlives single service instances. It is created on the first onCreate in the
     * process and reused after that.
     */
    public static BA processBA;
    public static MESAPLib _mesaplib = null;
    private ServiceHelper _service = null;
    public Common __c = null;
    public main _main = null;
    public channel _channel = null;
    public player _player = null;
    public installplugin _installplugin = null;
    public help _help = null;

    public static Class<?> getObject() {
        return bootreceiver.class;
    }

    @Override // android.app.Service
    public void onCreate() {
        mostCurrent = this;
        // The guard ensures process globals, the handler table and ServiceHelper are set up only
        // once per process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.ixdatia.wetv", "bootreceiver");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        this._service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        Common.Log("** Service (bootreceiver) Create **");
        processBA.raiseEvent(null, "service_create", new Object[0]);
    }

    /**
     * Both start callbacks lead to handleStart. onStartCommand is overridden without calling
     * super, so it does not reach onStart.
     */
    @Override // android.app.Service
    public void onStart(Intent intent, int startId) {
        handleStart(intent);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleStart(intent);
        // If the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        Common.Log("** Service (bootreceiver) Start **");
        // Looks up the handler in the table that loadHtSubs filled in. With no service_start
        // handler, a start raises nothing.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent == null) {
            return;
        }
        // A handler that takes a parameter gets an IntentWrapper. If the start came from
        // bootreceiver_BR, that is the original broadcast intent taken from the extra. A null
        // intent leaves the wrapper empty.
        if (startEvent.getParameterTypes().length > 0) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null) {
                if (intent.hasExtra("b4a_internal_intent")) {
                    w.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
                } else {
                    w.setObject(intent);
                }
            }
            processBA.raiseEvent(null, "service_start", w);
            return;
        }
        processBA.raiseEvent(null, "service_start", new Object[0]);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        Common.Log("** Service (bootreceiver) Destroy **");
        processBA.raiseEvent(null, "service_destroy", new Object[0]);
        // The destroy event is raised while processBA.service still refers to this service, and
        // only then cleared.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    /**
     * Creates the shared MESAPLib instance that _service_start later initializes.
     */
    public static String _process_globals() throws Exception {
        _mesaplib = new MESAPLib();
        return "";
    }

    public static class bootreceiver_BR extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Uses an explicit intent to this service and nests the received intent as an extra,
            // so handleStart can recover it.
            Intent in = new Intent(context, bootreceiver.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            context.startService(in);
        }
    }

    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        // Passes processBA, the number converted to a string, and three flags. It runs on every
        // service start, not only the first.
        _mesaplib.initialize(processBA, BA.NumberToString(61488), false, true, true);
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }
}
