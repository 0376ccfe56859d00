/*
 * Exercises the wallet web view activity under Robolectric. Opening it loads the given URL, and a
 * call on its JavaScript bridge finishes it with the payment data. A back press asks for
 * confirmation before the payment is cancelled. open builds each activity from the intent made by
 * the companion's createIntent.
 */
package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alralin.wallets.alralin.AlraLinWebViewActivity;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WalletWebPaymentTest {

    private static AlraLinWebViewActivity open(String url) {
        return Robolectric.buildActivity(AlraLinWebViewActivity.class,
                AlraLinWebViewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
    }

    @Test
    public void chargePageLoadsAndItsResultFinishesTheScreen() throws Exception {
        AlraLinWebViewActivity activity = open("https://pay.example/charge/7");
        assertEquals("https://pay.example/charge/7", shadowOf(activity.getWebView()).getLastLoadedUrl());

        // The bridge is fetched by the name it was registered under, and its method is called
        // through reflection the way page script would call it; setAccessible allows the call even
        // if the method is not public.
        Object bridge = shadowOf(activity.getWebView()).getJavascriptInterface("JSInterface");
        Method complete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        complete.setAccessible(true);
        // The payload's fields are expected back unchanged under data in the result extra, with
        // RESULT_OK as the code for this payload.
        complete.invoke(bridge, "{\"orderId\":\"ORD-9\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}");

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject data = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-9", data.getString("orderId"));
        assertEquals("NOT_PAID", data.getString("subStatusName"));
    }

    @Test
    public void backAsksFirstAndYesCancelsThePayment() throws Exception {
        AlraLinWebViewActivity activity = open("https://pay.example/charge/8");
        // A back press alone must only show the dialog; the activity stays open until the positive
        // button is clicked.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(!activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the click so the finish has happened before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
