/*
 * Follows a cancelled wallet onboarding from the JS action to the tracked event. The payment SDK
 * is started, createDpayWalletAccount is performed with the user's details, and the activity it
 * starts for a result is answered with RESULT_CANCELED and the SDK's user-cancelled error. The
 * home is then paused and stopped, and PaymentSdkStart.tracked searches the events database and
 * the backend's posted batch for up to 10 s.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.app.dream11.dream11.ReactHomeActivity;

import java.io.Serializable;
import java.util.HashMap;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The wallet account that JS opens ("createDpayWalletAccount"): the onboarding's result reaches
 * D11PaymentManager.handleActivityResult through the home's onActivityResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class WalletAccountResultTest {

    @Test
    public void cancelledOnboardingIsTrackedAsAnAccountNotMadeWithTheSdksErrorCode() throws Exception {
        // start() returns with the deposit flag on and initAlraLin already performed, and it keeps
        // the controller so the home can be paused and stopped later.
        ActivityController<ReactHomeActivity> controller = PaymentSdkStart.start();
        ReactHomeActivity home = controller.get();
        // The action's arguments: isJITEnabled is a Boolean, and every other value is a string.
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("base64", "e30");
        data.put("checkSum", "sum");
        data.put("firstName", "Asha");
        data.put("lastName", "Rao");
        data.put("dob", "1990-04-01");
        data.put("pan", "ABCDE1234F");
        data.put("isJITEnabled", false);

        ((D11ReactJSIModuleImpl) PaymentSdkStart.modules(home).getModule(D11ReactJSIModuleImpl.NAME)).performAction("createDpayWalletAccount", data);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the onboarding request the action started, so the cancelled result goes back to
        // that exact intent.
        ShadowActivity.IntentForResult onboarding = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(onboarding.intent, Activity.RESULT_CANCELED,
                ExtensionsKt.getReturnIntent(null, ErrorResult.userCancelled()));
        // The home is paused and stopped before the search for the tracked event begins.
        controller.pause().stop();

        // The search itself requires isSuccess false. The assertion then also checks the wallet
        // name and the errorCode FE002, and prints the event it found, or null, on failure.
        String tracked = PaymentSdkStart.tracked(home, "WalletAccountCreation", "\"isSuccess\":false");
        assertTrue(String.valueOf(tracked), tracked != null && tracked.contains("\"walletName\":\"ALRALIN\"")
                && tracked.contains("\"isSuccess\":false") && tracked.contains("\"errorCode\":\"FE002\""));
    }
}
