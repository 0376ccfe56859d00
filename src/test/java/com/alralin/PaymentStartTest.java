package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Base64;

import com.alralin.nonui.UpiOps;
import com.alralin.upi.UpiActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.PaymentGatewayServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** A payment started through the SDK's front door reaches the UPI screen, and the stand-in gateway answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentStartTest {

    private static final PaymentGatewayServer gateway = new PaymentGatewayServer();

    @BeforeClass
    public static void startGateway() {
        System.setProperty("payments.graphqlUrl", "http://127.0.0.1:" + gateway.start(0) + "/graphql");
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static String request(String orderNumber, double amount) {
        String json = "{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"" + orderNumber
                + "\",\"amount\":" + amount + ",\"customer\":{\"id\":\"C1\",\"email\":\"c@x.in\"},"
                + "\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void installUpiApp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName pay = new ComponentName("in.upi.app", "in.upi.app.Pay");
        pm.addActivityIfNotPresent(pay).nonLocalizedLabel = "UpiApp";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        pm.addIntentFilterForActivity(pay, filter);
    }

    @Test
    public void upiAppPaymentOpensTheUpiScreenWhichEndsUnpaid() throws Exception {
        installUpiApp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiOps.INSTANCE.payWithUpiIntentAppName(host, request("ORD-21", 120.0), "sum", "UpiApp", 41);

        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(41, screen.requestCode);
        assertEquals(UpiActivity.class.getName(), screen.intent.getComponent().getClassName());

        UpiActivity upi = Robolectric.buildActivity(UpiActivity.class, screen.intent).setup().get();
        ShadowActivity shadow = shadowOf(upi);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult app = shadow.getNextStartedActivityForResult();
        assertEquals("in.upi.app.Pay", app.intent.getComponent().getClassName());
        String ref = app.intent.getData().getQueryParameter("tr");
        shadow.receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnRef=" + ref + "&Status=SUCCESS"));
        await(upi::isFinishing);
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-21", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }
}
