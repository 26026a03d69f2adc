/*
 * Checks that a boot broadcast leads to a push registration request, through the bootreceiver's
 * receiver and service. The receiver's service start is built and started by hand. The
 * registration service start is then polled for, because it is issued from another thread.
 */
package com.ixdatia.wetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @Test
    public void bootRequestsPushRegistrationForTheSenderId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // processBA is static: clear it so the service is set up for this test's application.
        bootreceiver.processBA = null;
        // onReceive is called directly, so no manifest registration or broadcast dispatch is
        // involved.
        new bootreceiver.bootreceiver_BR().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(bootreceiver.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The registration request is sent from the sdk's background thread.
        Intent request = null;
        // Up to 500 polls about 10 ms apart, roughly 5 s in all, before the assertion reports a
        // missing request.
        for (int i = 0; i < 500 && request == null; i++) {
            request = shadowOf(app).getNextStartedService();
            Thread.sleep(request == null ? 10 : 0);
        }
        assertNotNull(request);
        // Both the action and the sender extra are compared as exact strings.
        assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
        assertEquals("61488", request.getStringExtra("sender"));
    }
}
