// Stand-in for the AppLovin SDK, written from the project's callers.
package com.applovin.impl.sdk;

/** Queues the push registration check on the main looper. */
class y implements Runnable {
    private final AppLovinNotificationServiceImpl service;
    private final AppLovinSdkImpl sdk;

    y(AppLovinNotificationServiceImpl service, AppLovinSdkImpl sdk) {
        this.service = service;
        this.sdk = sdk;
    }

    void a() {
        sdk.a().a(this, X.MAIN);
    }

    @Override
    public void run() {
        service.registerForPushIfEnabled();
    }
}
