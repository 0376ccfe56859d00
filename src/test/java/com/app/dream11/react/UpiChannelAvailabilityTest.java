/*
 * Checks how one SDK availability answer becomes the UPI entry offered to JS. channel wraps
 * UpiChannelAvailabilityListener in an Observable, feeds it a single SDK response and takes the
 * first list it emits. The payment SDK is started first, and the package manager gets one labelled
 * activity that handles upi links, so the device-app check has one app to find. Four answers are
 * tried: route available, route unavailable with the app installed, route unavailable without the
 * package, and an SDK error.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAvailability;

import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
/** Which UPI channel JS is offered: the SDK's own route, else the device's apps as D11PaymentManager checks them. */
public class UpiChannelAvailabilityTest {

    /**
     * blockingFirst waits until onEvent has emitted a list through the emitter; the callers read
     * the first entry of that list.
     */
    private static List<D11PaymentManager.UPIApp> channel(UPI upi, Response sdkAnswer) {
        return Observable.<List<D11PaymentManager.UPIApp>>create(emitter ->
                new UpiChannelAvailabilityListener(emitter, upi, "app", "id").onEvent(sdkAnswer)).blockingFirst();
    }

    @Test
    public void sdkRouteWinsElseTheDevicesAppsDecideAndAnErrorMarksItUnavailable() throws Exception {
        // The SDK is started as the app starts it, with the deposit flag on, before any channel is
        // checked.
        PaymentSdkStart.start();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName pay = new ComponentName("com.phonepe.app", "com.phonepe.app.Pay");
        // The added activity gets a label, and the filter below makes it answer VIEW intents with
        // the upi scheme and default category, so it counts as an installed UPI app.
        pm.addActivityIfNotPresent(pay).nonLocalizedLabel = "PhonePe";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        pm.addIntentFilterForActivity(pay, filter);

        D11PaymentManager.UPIApp sdk = channel(UPI.PHONEPE,
                new Response.Complete<>(new UpiAvailability(UPI.PHONEPE, true, AvailabilityCode.SUCCESS))).get(0);
        // The SDK reports its route available with SUCCESS, and both flags of the entry come back
        // true.
        assertEquals(new D11PaymentManager.UPIApp("PHONEPE", true, true), sdk);

        // The SDK hides its route: PhonePe's app on the device still pays (its name, in any case).
        D11PaymentManager.UPIApp device = channel(UPI.PHONEPE,
                new Response.Complete<>(new UpiAvailability(UPI.PHONEPE, false, AvailabilityCode.APP_NOT_INSTALLED))).get(0);
        // The route is unavailable but the matching app is installed: the second field follows the
        // SDK (false), while the third stays true.
        assertEquals(new D11PaymentManager.UPIApp("PHONEPE", false, true), device);

        // Google Pay is looked for by its package, which this device lacks.
        D11PaymentManager.UPIApp gpay = channel(UPI.GPAY,
                new Response.Complete<>(new UpiAvailability(UPI.GPAY, false, AvailabilityCode.APP_NOT_INSTALLED))).get(0);
        // Neither the route nor the package is present, so both flags are false; the name comes
        // back as GOOGLEPAY.
        assertEquals(new D11PaymentManager.UPIApp("GOOGLEPAY", false, false), gpay);

        D11PaymentManager.UPIApp failed = channel(UPI.UPI_INTENT, new Response.Error(new IllegalStateException("down"))).get(0);
        // An SDK error yields true in the second field and false in the third.
        assertEquals(new D11PaymentManager.UPIApp("UPI_INTENT", true, false), failed);
    }
}
