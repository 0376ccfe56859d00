/*
 * Opens an activity through PaymentSdkStart and takes D11PaymentManager from that activity's
 * module registry. It then calls createWalletAccount with a base64 request and a KYC map, and
 * checks the intent started for a result: the SDK's onboarding screen, the same request string,
 * and wallet info built from the map.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;

import com.alralin.commons.wallets.DreamXWalletInfo;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
/** The wallet account that JS opens through D11PaymentManager, the app's door to the payment SDK. */
public class D11PaymentManagerTest {

    @Test
    public void walletAccountCreationOpensTheSdksOnboardingWithTheUsersKyc() throws Exception {
        Activity activity = PaymentSdkStart.start().get();
        // URL_SAFE | NO_WRAP gives a single line with no padding breaks; the extra is later
        // compared with this exact string.
        String base64 = Base64.encodeToString("{\"merchantKey\":\"M1\",\"customer\":{\"id\":\"C1\",\"phone\":\"9876543210\"}}"
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);

        ((D11PaymentManager) PaymentSdkStart.modules(activity).getModule(D11PaymentManager.NAME)).createWalletAccount("ALRALIN", base64, "sum",
                JavaOnlyMap.of("firstName", "Asha", "lastName", "Rao", "dob", "1990-04-01", "pan", "ABCDE1234F", "isJITEnabled", true,
                        "winnings", 1500.0), new PromiseImpl(answer -> { }, error -> { }));

        // The manager must start the onboarding with startActivityForResult on this activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(D11PaymentManager.WALLET_ACCOUNT_REQUEST_CODE, started.requestCode);
        assertEquals("com.alralin.ui.onboarding.WalletOnboardingActivity", started.intent.getComponent().getClassName());
        assertEquals(base64, started.intent.getStringExtra("base64_request"));
        // The map's pan, dob, isJITEnabled and winnings are expected as the KYC PAN, the date of
        // birth, withJit and the winnings.
        DreamXWalletInfo info = (DreamXWalletInfo) started.intent.getSerializableExtra("dreamx_wallet_info");
        assertEquals("ABCDE1234F", info.getKycInfo().getPan());
        assertEquals("1990-04-01", info.getKycInfo().getDateOfBirth());
        assertEquals(true, info.getWithJit());
        // A delta of 0.0 demands exactly 1500.0.
        assertEquals(1500.0, info.getD11Winnings(), 0.0);
    }
}
