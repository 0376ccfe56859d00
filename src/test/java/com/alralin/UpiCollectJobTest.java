package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;

import com.alralin.nonui.AlraLin;
import com.alralin.ui.upi.UPIOptionListActivity;
import com.alralin.upi.UpiWebViewActivity;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import o.UpiHelper;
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

@RunWith(RobolectricTestRunner.class)
/** Paying by UPI ID: the UPI options screen of a device with no UPI app, through the stand-in gateway. */
public class UpiCollectJobTest {

    private static final PaymentGatewayServer gateway = new PaymentGatewayServer();

    @BeforeClass
    public static void startGateway() {
        System.setProperty("payments.graphqlUrl", "http://127.0.0.1:" + gateway.start(0) + "/graphql");
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void upiIdTypedOnTheOptionsScreenOpensTheCollectPageForThatId() throws Exception {
        AlraLin.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"ORD-41\",\"amount\":60.0,"
                + "\"customer\":{\"id\":\"C1\",\"email\":\"c@x.in\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}";
        UpiHelper.openUpiOptions(host, 52,
                Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP), "sum");
        ShadowActivity.IntentForResult options = shadowOf(host).getNextStartedActivityForResult();

        // No UPI app is installed and the gateway takes UPI IDs, so the screen asks for one.
        UPIOptionListActivity screen = Robolectric.buildActivity(UPIOptionListActivity.class, options.intent).setup().get();
        await(() -> screen.findViewById(com.lib.dreampay.R.id.upi_id_input) != null);
        EditText input = screen.findViewById(com.lib.dreampay.R.id.upi_id_input);
        Button next = screen.findViewById(com.lib.dreampay.R.id.continue_button);
        // Fewer than three characters after the '@' is not a UPI ID.
        input.setText("name@ab");
        assertFalse(next.isEnabled());
        input.setText("name@bank");
        assertTrue(next.isEnabled());

        next.performClick();
        ShadowActivity.IntentForResult collect = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UpiWebViewActivity.class.getName(), collect.intent.getComponent().getClassName());
        assertEquals("name@bank", collect.intent.getStringExtra("vpa"));
    }
}
