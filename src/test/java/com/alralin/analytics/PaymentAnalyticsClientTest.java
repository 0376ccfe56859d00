/*
 * Starts the SDK, tracks one event with the default params, and then polls the server's events
 * endpoint under api.baseUrl until the event appears or ten seconds pass.
 */
package com.alralin.analytics;

import static org.junit.Assert.assertTrue;

import com.app.dream11.react.PaymentSdkStart;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment SDK's events, once JS's initAlraLin has started its analytics client, reach the app's server with the device's params. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAnalyticsClientTest {

    @Test
    public void aPaymentEventReachesTheServerWithTheDevicesParams() throws Exception {
        // The base URL is read only after start, and the test relies on start to have set it.
        PaymentSdkStart.start();
        String root = System.getProperty("api.baseUrl");
        o.EventTracker.Companion.trackEvent("PpePaymentInit",
                o.EventTracker.Companion.getDefaultParams("merchant-1", "account-1", "customer-1", "order-1", 49.0));
        String events = "";
        // Delivery is not awaited, so the endpoint is read again every 50 ms; after the deadline
        // the last response is asserted and shown as the failure message.
        for (long end = System.currentTimeMillis() + 10_000; !events.contains("PpePaymentInit") && System.currentTimeMillis() < end; Thread.sleep(50)) {
            // The \A delimiter makes next() return the whole response body as one token; an empty
            // body leaves events empty.
            try (Scanner in = new Scanner(new URL(root + "events").openStream()).useDelimiter("\\A")) {
                events = in.hasNext() ? in.next() : "";
            }
        }
        assertTrue(events, events.contains("\"name\":\"PpePaymentInit\"") && events.contains("\"merchantKey\":\"merchant-1\"")
                && events.contains("\"osName\":\"Android\"") && events.contains("\"alralin_version_code\":\"46\""));
    }
}
