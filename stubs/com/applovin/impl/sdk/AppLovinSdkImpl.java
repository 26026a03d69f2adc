// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppLovinSdkImpl {
    private static volatile AppLovinSdkImpl current;

    private final Context context;
    private final Logger logger = new Logger();
    private final TaskQueue tasks = new TaskQueue();
    private final E settings;
    private final AppLovinNotificationServiceImpl notificationService;
    private volatile boolean criticalErrors;

    public AppLovinSdkImpl(Context context) {
        this.context = context.getApplicationContext();
        this.settings = new E(this.context);
        this.notificationService = new AppLovinNotificationServiceImpl(this);
        current = this;
        notificationService.scheduleRegistration();
    }

    /** The last created sdk if it belongs to this application, otherwise a new one. */
    public static synchronized AppLovinSdkImpl getInstance(Context context) {
        AppLovinSdkImpl sdk = current;
        if (sdk == null || sdk.context != context.getApplicationContext()) {
            sdk = new AppLovinSdkImpl(context);
        }
        return sdk;
    }

    public Context getApplicationContext() {
        return context;
    }

    public Logger getLogger() {
        return logger;
    }

    public E getSettingsManager() {
        return settings;
    }

    public AppLovinNotificationServiceImpl getNotificationService() {
        return notificationService;
    }

    public String a(B key) {
        return settings.get(key);
    }

    public TaskQueue a() {
        return tasks;
    }

    public boolean hasCriticalErrors() {
        return criticalErrors;
    }

    void setCriticalErrors(boolean criticalErrors) {
        this.criticalErrors = criticalErrors;
    }

    /** Runs tasks on the main looper or on one background thread. */
    public static final class TaskQueue {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "AppLovinSdk");
            thread.setDaemon(true);
            return thread;
        });

        public void a(Runnable task, X where) {
            if (where == X.MAIN) {
                main.post(task);
            } else {
                background.execute(task);
            }
        }
    }
}
