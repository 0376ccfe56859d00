/*
 * Each test gets D11PaymentManager from the module registry of an app started through
 * PaymentSdkStart and calls it as JS would. The calls pass a Base64 payment request and the
 * checksum "sum", and every promise answer is collected into a list. Screens that the module
 * starts for a result are answered with receiveResult, and the test then reads the answer that
 * this produced. The UPI checks are answered either from the apps registered with the package
 * manager or from gateway answers that loadMockResponses reads from the clipboard. Activity
 * arguments go through the JavaArguments shadow.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;

import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.start.JavaArguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The payments that JS starts through D11PaymentManager, the module that the app's React host makes. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react", shadows = JavaArguments.class)
public class PaymentModuleTest {

    /**
     * The bridge module is fetched from the same registry first and then discarded, and only the
     * payment manager is returned.
     */
    private D11PaymentManager module(Activity host) {
        com.facebook.react.bridge.NativeModuleRegistry modules = PaymentSdkStart.modules(host);
        modules.getModule("Dream11ReactBridge");
        return (D11PaymentManager) modules.getModule(D11PaymentManager.NAME);
    }

    /**
     * The JSON holds the merchant and account keys, order number, amount 120.0, customer, and
     * success and failure URLs. It is encoded as URL-safe Base64 with no wrapping, so the string
     * has no '+', '/' or line break.
     */
    private static String request() {
        String json = "{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"ORD-9\",\"amount\":120.0,"
                + "\"customer\":{\"id\":\"C1\",\"phone\":\"9876543210\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Rejections are recorded as "rejected " followed by their first argument, so a test can tell
     * them from resolved values by that prefix.
     */
    private static PromiseImpl answerTo(List<Object> answers) {
        return new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected " + args[0]));
    }

    @Test
    public void netBankingOpensTheBanksPageAndResolvesWithItsError() throws Exception {
        ReactHomeActivity home = PaymentSdkStart.start().get();
        List<Object> answers = new ArrayList<>();
        module(home).payWithNetBanking(request(), "sum", "HDFC", answerTo(answers));

        // The bank's page is started for a result with request code 600 and carries the bank code
        // as the "bank_code" extra.
        ShadowActivity.IntentForResult page = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(600, page.requestCode);
        assertEquals("com.alralin.netbanking.NetBankingWebViewActivity", page.intent.getComponent().getClassName());
        assertEquals("HDFC", page.intent.getStringExtra("bank_code"));
        // A cancelled result whose "result" extra holds an errorResult resolves the promise rather
        // than rejecting it. The map has success false and errorCode copied from errorResult.code.
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("result", "{\"errorResult\":{\"code\":\"USER_CANCELLED\",\"message\":\"Closed\"}}"));
        // No looper idle is needed here: the answer is already in the list once receiveResult
        // returns.
        ReadableMap answer = (ReadableMap) answers.get(0);
        assertEquals(false, answer.getBoolean("success"));
        assertEquals("USER_CANCELLED", answer.getString("errorCode"));
    }

    @Test
    public void mobikwikLinkOpensTheLinkScreenAndResolvesLinked() throws Exception {
        ReactHomeActivity home = PaymentSdkStart.start().get();
        List<Object> answers = new ArrayList<>();
        module(home).linkWallet("MOBIKWIK", request(), "sum", answerTo(answers));

        ShadowActivity.IntentForResult screen = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.alralin.ui.wallets.WalletLinkActivity", screen.intent.getComponent().getClassName());
        // RESULT_OK with an empty intent is enough for success, and walletChannel repeats the
        // channel that linkWallet was given.
        shadowOf(home).receiveResult(screen.intent, Activity.RESULT_OK, new Intent());
        ReadableMap answer = (ReadableMap) answers.get(0);
        assertEquals(true, answer.getBoolean("success"));
        assertEquals("MOBIKWIK", answer.getString("walletChannel"));
    }

    @Test
    public void upiChannelsAndAppsAreTheSdksRouteOrTheDevicesApps() throws Exception {
        ComponentName pay = new ComponentName("in.bhim.app", "in.bhim.app.Pay");
        // The activity gets a label, and its VIEW filter on the "upi" scheme makes it the device's
        // only app that answers UPI intents.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(pay).nonLocalizedLabel = "BHIM";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(pay, filter);
        D11PaymentManager module = module(PaymentSdkStart.start().get());
        List<Object> answers = new ArrayList<>();

        // The channels come back in request order, and the first channel's name comes back in a
        // different form than it was sent.
        module.getUpiChannels(JavaOnlyArray.of("GPAY", "UPI_INTENT"), request(), "sum", "app", "id", answerTo(answers));
        // Only a name equal to the registered label is found, so one of the two names yields an
        // entry.
        module.getInstalledUpiApps(JavaOnlyArray.of("PhonePe", "BHIM"), answerTo(answers));
        // The name differs from the label only in case, so it is not found.
        module.isUpiAppInstalled("bhim", answerTo(answers));

        // Google Pay: neither the SDK's route nor its app; UPI intent: the SDK's route, as the device has a UPI app.
        ReadableArray channels = (ReadableArray) answers.get(0);
        assertEquals(JavaOnlyMap.of("appName", "GOOGLEPAY", "isSdkFlow", false, "isAvailable", false), channels.getMap(0));
        assertEquals(JavaOnlyMap.of("appName", "UPI_INTENT", "isSdkFlow", true, "isAvailable", true), channels.getMap(1));
        assertEquals(JavaOnlyArray.of(JavaOnlyMap.of("appName", "BHIM", "isSdkFlow", false, "isAvailable", true)), answers.get(1));
        // The lookup by display name is exact.
        assertEquals(false, ((ReadableMap) answers.get(2)).getBoolean("isAvailable"));
    }

    @Test
    public void upiChecksAnswerFromTheGatewayAnswersOfTheClipboard() throws Exception {
        ReactHomeActivity home = PaymentSdkStart.start().get();
        // Three gateway answers are given: a UPI check, a UPI fetch whose apps list names one app,
        // and a CARD action that is not kept.
        String mocks = "[{\"instrument\":\"UPI\",\"action\":\"CHECK_SHOULD_SHOW_SDK\",\"data\":{\"appName\":\"PHONEPE\",\"isSdkFlow\":true,\"isAvailable\":true}},"
                + "{\"instrument\":\"UPI\",\"action\":\"FETCH\",\"data\":{\"apps\":[{\"appName\":\"BHIM\"}]}},{\"instrument\":\"CARD\",\"action\":\"SWIPE\"}]";
        home.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("mocks",
                Base64.encodeToString(mocks.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
        D11PaymentManager module = module(home);
        List<Object> answers = new ArrayList<>();

        // This check runs before the clipboard is loaded, so it shows the device's own answer,
        // which is false.
        module.isUpiAppInstalled("BHIM", answerTo(answers));
        module.loadMockResponses(answerTo(answers));
        module.isUpiSdkAvailable("PHONEPE", request(), "sum", answerTo(answers));
        module.isUpiAppInstalled("BHIM", answerTo(answers));

        // The device has no BHIM; the clipboard's answers (the unknown card action is dropped) say PhonePe's route and BHIM are there.
        assertEquals(false, ((ReadableMap) answers.get(0)).getBoolean("isAvailable"));
        // The load resolves with the count of answers kept, which is 2 of the 3.
        assertEquals(2, answers.get(1));
        // The SDK check resolves with the data map of the clipboard's matching
        // CHECK_SHOULD_SHOW_SDK answer, unchanged.
        assertEquals(JavaOnlyMap.of("appName", "PHONEPE", "isSdkFlow", true, "isAvailable", true), answers.get(2));
        // The same lookup that was false before the load is now answered true from the fetch
        // answer's apps list.
        assertEquals(true, ((ReadableMap) answers.get(3)).getBoolean("isAvailable"));
    }

    @Test
    public void ordinaryTextInTheClipboardRejectsTheGatewayAnswers() throws Exception {
        ReactHomeActivity home = PaymentSdkStart.start().get();
        home.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("note", "Hello"));
        List<Object> answers = new ArrayList<>();

        module(home).loadMockResponses(answerTo(answers));

        // "Hello" is no Base64: the promise is rejected, as for any unreadable answers.
        assertEquals(1, answers.size());
        // The single answer carries the "rejected " prefix from answerTo, so the load rejected and
        // did not resolve with a count.
        assertTrue(answers.get(0).toString().startsWith("rejected"));
    }
}
