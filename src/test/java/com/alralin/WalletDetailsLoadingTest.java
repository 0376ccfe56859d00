package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.alralin.commons.Response;
import com.alralin.commons.wallets.Wallet;
import com.alralin.nonui.AlraLin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.PaymentGatewayServer;

@RunWith(RobolectricTestRunner.class)
/** The SDK's own wallet's details, asked through its entry (AlraLin): the listener hears Loading first. */
public class WalletDetailsLoadingTest {

    private static final PaymentGatewayServer gateway = new PaymentGatewayServer();

    @BeforeClass
    public static void startGateway() {
        System.setProperty("payments.graphqlUrl", "http://127.0.0.1:" + gateway.start(0) + "/graphql");
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void ownWalletsDetailsAreLoadingUntilTheGatewayAnswers() throws Exception {
        AlraLin.init(RuntimeEnvironment.getApplication());
        String json = "{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"ORD-90\",\"amount\":10.0,"
                + "\"customer\":{\"id\":\"C1\",\"email\":\"c@x.in\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}";
        String request = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        List<Response> details = new ArrayList<>();
        AlraLin.getWallet().fetchWalletDetails(request, "sum", Wallet.ALRALIN, details::add);
        for (int i = 0; i < 200 && details.size() < 2; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, details.size());
        assertEquals(Response.Loading.INSTANCE, details.get(0));
        assertTrue(details.get(1) instanceof Response.Complete);
    }
}
