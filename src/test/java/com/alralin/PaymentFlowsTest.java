/*
 * Runs the payment SDK's flows end to end under Robolectric against the gateway server that
 * PaymentSdkStart.servers() starts once for the class. The flows cover UPI app and collect
 * payments, wallets, saved cards, card entry, net banking, pay-later and wallet linking. Each flow
 * is started through the SDK's entry points or the app's helpers. Robolectric only records the
 * activities a flow starts, so each test builds the next screen itself from the captured intent
 * and, where a screen waits on another, hands that screen's result back with receiveResult.
 * Screens end with a "result" extra holding JSON with a "data" or an "errorResult" object. Most
 * tests call PaymentSdkStart.start() first.
 */
package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.wallets.Wallet;
import com.alralin.nonui.AlraLin;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.alralin.upi.UpiActivity;
import com.alralin.upi.UpiWebViewActivity;
import com.alralin.cards.CardWebViewActivity;
import com.alralin.ui.card.CardActivity;
import com.alralin.widgets.DPayEditText;
import android.widget.EditText;
import app.CardPaymentHelper;
import com.alralin.netbanking.NetBankingWebViewActivity;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.ui.paylater.PayLaterActivity;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;
import com.app.dream11.react.D11PaymentManager;
import com.app.dream11.react.PaymentSdkStart;
import android.widget.Button;
import com.google.android.material.textfield.TextInputLayout;
import com.alralin.ui.upi.UPIOptionListActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import o.UpiHelper;
import o.UpiIntentHandler;
import payments.PaymentDelegate;
import payments.PaymentFeature;
import standin.PaymentGatewayServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
/** The payment SDK's jobs, started through its entry (AlraLin) once the app has started it (JS's initAlraLin), against one stand-in gateway. */
public class PaymentFlowsTest {

    /**
     * Set once in startGateway and shared by every test, so state kept by the gateway, such as
     * saved cards and linked wallets, carries from one test to the next. Tests read from it the
     * OTP it last sent to a phone number.
     */
    private static PaymentGatewayServer gateway;

    @BeforeClass
    public static void startGateway() {
        gateway = PaymentSdkStart.servers();
    }

    /**
     * Builds the order request the SDK takes: JSON with fixed merchant, account, customer and
     * post-payment URLs, encoded as URL-safe Base64 without line breaks. The amount is joined in
     * as a double, so 250.0 is written into the JSON as 250.0. The UPI app later receives it
     * formatted as "250.00".
     */
    private static String request(String orderNumber, double amount) {
        String json = "{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"" + orderNumber
                + "\",\"amount\":" + amount + ",\"customer\":{\"id\":\"C1\",\"email\":\"c@x.in\"},"
                + "\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds in all), and runs the main looper's
     * pending tasks after each sleep so that work posted back to the main thread completes. A
     * condition that already holds returns before any sleep; one that never holds fails the final
     * assert.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void upiScreenOpensTheChosenAppAndFinishesWithTheVerifiedUnpaidResult() throws Exception {
        String base64 = request("ORD-7", 250.0);
        // The UpiApp gives the package and activity the screen must target. The started intent's
        // component is checked against that activity name below.
        Intent screen = UpiActivity.Companion.createUpiAppIntent(RuntimeEnvironment.getApplication(), base64, "sum",
                new UpiApp("in.upi.app", "in.upi.app.Pay", "UpiApp", null));
        UpiActivity activity = Robolectric.buildActivity(UpiActivity.class, screen).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The app's intent appears only after asynchronous work, so the test polls for it instead
        // of reading it at once.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The screen opens the app with request code 30, a fixed value this test pins down.
        assertEquals(30, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("in.upi.app.Pay", started.intent.getComponent().getClassName());
        // The screen hands the app a upi: link. Its am parameter holds the amount with two
        // decimals, and its tr value comes back below as the result's transactionId.
        assertEquals("upi", started.intent.getData().getScheme());
        assertEquals("250.00", started.intent.getData().getQueryParameter("am"));
        String ref = started.intent.getData().getQueryParameter("tr");

        // The app's answer echoes the reference in txnRef with Status=SUCCESS. The screen still
        // ends with NOT_PAID, so the app's own status line does not decide the result.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnRef=" + ref + "&Status=SUCCESS"));
        // The screen finishes only after its asynchronous check of the answer, hence the wait.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is JSON whose data object holds the order id, the app's reference as
        // transactionId, and the status with its sub-status name.
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-7", result.getString("orderId"));
        assertEquals(ref, result.getString("transactionId"));
        assertEquals(2, result.getInt("status"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void collectPageLoadsTheGatewaysCollectUrlAndFinishesWithThePagesResult() throws Exception {
        // The last argument is the UPI ID that the collect page is for; the screen starts with the
        // request and checksum like the other flows.
        Intent screen = UpiWebViewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), request("ORD-5", 99.0), "sum", "payer@upi");
        UpiWebViewActivity activity = Robolectric.buildActivity(UpiWebViewActivity.class, screen).setup().get();
        ShadowWebView web = shadowOf(activity.getWebView());
        // The page URL is loaded asynchronously, so the test waits for the web view's last loaded
        // URL, which must lie under the gateway's /collect/ path.
        await(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith("http://127.0.0.1/collect/"));

        // The page's script reaches the screen through the bridge registered as "JSInterface". The
        // test doesn't know the bridge's class, so it finds onPaymentComplete by reflection and
        // passes the JSON the page would send. setAccessible lifts Java's access checks for that
        // call.
        Object bridge = web.getJavascriptInterface("JSInterface");
        Method complete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        complete.setAccessible(true);
        complete.invoke(bridge, "{\"orderId\":\"ORD-5\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}");
        // The screen finishes within the bridge call, so no wait is needed. It puts the page's
        // JSON under "data" in its RESULT_OK result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("NOT_PAID", new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data").getString("subStatusName"));
    }

    @Test
    public void gatewayRefusalBecomesAnErrorResultWithItsCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> events = new ArrayList<>();
        // The handler reports each response to the listener given, and events keeps them in order
        // of arrival.
        UpiIntentHandler<PaymentResult> flow = new UpiIntentHandler<>(events::add);

        // The empty checksum, where other tests pass "sum", is what the gateway refuses here. The
        // handler reports two events, the second a Response.Error whose throwable is an
        // ErrorResult carrying the gateway's code.
        flow.start(activity, request("ORD-8", 10.0), "", new UpiApp("in.upi.app", "in.upi.app.Pay", "UpiApp", null), 31);
        await(() -> events.size() == 2);
        ErrorResult error = (ErrorResult) ((Response.Error) events.get(1)).getThrowable();
        assertEquals("INVALID_REQUEST", error.getCode());
        // No activity was started, so a refused order never opens the UPI app.
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void walletPaymentOpensTheWalletsChargePageAndEndsWithThePagesUnpaidResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // pay starts the wallet screen for result on the host with request code 51. The screen's
        // url extra carries the gateway's wallet page for this order.
        AlraLin.getWallet().pay(host, 51, request("ORD-31", 80.0), "sum", Wallet.MOBIKWIK, null);
        ShadowActivity hostShadow = shadowOf(host);
        await(() -> hostShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult screen = hostShadow.getNextStartedActivityForResult();
        assertEquals(51, screen.requestCode);
        assertTrue(screen.intent.getStringExtra("url").startsWith("http://127.0.0.1/wallet/"));

        // Built from the captured intent, the wallet screen starts MobikwikWebViewActivity with
        // the same url during setup for MOBIKWIK, so the next line reads that start without
        // waiting.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, screen.intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        assertEquals(MobikwikWebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(screen.intent.getStringExtra("url"), page.intent.getStringExtra("url"));
        // The page's OK result, with its data under "data", passes through: the wallet screen
        // finishes with RESULT_OK and the page's order id and sub-status.
        shadow.receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("result",
                "{\"data\":{\"orderId\":\"ORD-31\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}}"));
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-31", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void walletChargePageCancelledWithoutDataEndsTheWalletScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getWallet().pay(host, 52, request("ORD-32", 80.0), "sum", Wallet.MOBIKWIK, null);
        ShadowActivity hostShadow = shadowOf(host);
        await(() -> hostShadow.peekNextStartedActivityForResult() != null);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, hostShadow.getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        // A cancelled page with no data intent still finishes the wallet screen, with
        // RESULT_CANCELED; the result's content is not checked here.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }

    @Test
    public void ownWalletPaymentOpensTheWalletScreenAtItsDebitOrdersChargePage() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Wallet.ALRALIN goes through the same wallet screen as the other wallets, with its url
        // also under the gateway's /wallet/ path.
        AlraLin.getWallet().pay(host, 57, request("ORD-37", 80.0), "sum", Wallet.ALRALIN, null);
        ShadowActivity hostShadow = shadowOf(host);
        await(() -> hostShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult screen = hostShadow.getNextStartedActivityForResult();
        assertEquals(57, screen.requestCode);
        assertTrue(screen.intent.getStringExtra("url").startsWith("http://127.0.0.1/wallet/"));
    }

    @Test
    public void ownWalletDebitEndsWithTheGatewaysUnpaidResult() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response> debit = new ArrayList<>();
        // payOrAutoDebit with 40.0 as the amount answers through the listener: first
        // Response.Loading, then Response.Complete with the PaymentResult.
        AlraLin.getWallet().payOrAutoDebit(host, 58, request("ORD-38", 40.0), "sum", Wallet.ALRALIN, 40.0, null, debit::add);
        await(() -> debit.size() == 2);
        // Loading is a singleton, so comparing with INSTANCE checks the kind of the first
        // response.
        assertEquals(Response.Loading.INSTANCE, debit.get(0));
        PaymentResult paid = (PaymentResult) ((Response.Complete<?>) debit.get(1)).getData();
        assertEquals("ORD-38", paid.getOrderId());
        assertEquals("NOT_PAID", paid.getSubStatusName());
    }

    @Test
    public void walletOrderThatTheGatewayRefusesEndsTheWalletScreenWithAnError() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty checksum makes the gateway refuse the order. The wallet screen is still
        // started, but with no url extra.
        AlraLin.getWallet().pay(host, 52, request("ORD-32", 80.0), "", Wallet.MOBIKWIK, null);
        ShadowActivity hostShadow = shadowOf(host);
        await(() -> hostShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult screen = hostShadow.getNextStartedActivityForResult();
        assertEquals(null, screen.intent.getStringExtra("url"));

        // With no url, the screen finishes during setup. It sets RESULT_CANCELED, starts no page
        // and puts an errorResult with code FE000 in its result.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, screen.intent).setup().get();
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wallet).getResultCode());
        assertEquals(null, shadowOf(wallet).peekNextStartedActivityForResult());
        assertEquals("FE000", new JSONObject(shadowOf(wallet).getResultIntent().getStringExtra("result"))
                .getJSONObject("errorResult").getString("code"));
    }

    @Test
    public void phonePeWalletPaymentAddsMoneyOnTheWalletsPageThenEndsWithTheUnpaidDebit() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getWallet().pay(host, 53, request("ORD-33", 80.0), "sum", Wallet.PHONEPE, null);
        // No wait here: for PhonePe the wallet screen is started on the host before pay returns.
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(53, screen.requestCode);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, screen.intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        // The wallet screen starts the add-money page only after asynchronous work, so the started
        // intent is polled for.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        // The add-money page is an ACTION_VIEW of a URL under the gateway's /wallet/add/ path,
        // started with request code 9002.
        assertEquals(9002, page.requestCode);
        assertEquals(Intent.ACTION_VIEW, page.intent.getAction());
        assertTrue(page.intent.getDataString().startsWith("http://127.0.0.1/wallet/add/"));

        // The page returns RESULT_OK with no data. The screen then goes on to the order's result
        // on its own, which needs the wait before it finishes with the unpaid data.
        shadow.receiveResult(page.intent, Activity.RESULT_OK, null);
        await(wallet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-33", result.getString("orderId"));
        assertEquals(2, result.getInt("status"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void amazonPayPaymentOpensTheChargePageAndEndsWithTheVerifiedUnpaidResult() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getWallet().pay(host, 55, request("ORD-35", 60.0), "sum", Wallet.AMAZONPAY, null);
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, screen.intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        // The charge page is started after asynchronous work, with request code 2 and a data URL
        // under the gateway's /amazonpay/ path.
        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        assertEquals(2, page.requestCode);
        assertTrue(page.intent.getDataString().startsWith("http://127.0.0.1/amazonpay/"));

        // The page's OK result carries only a status extra. The result's order id, its paymentMode
        // AMAZONPAY and its sub-status are reported after the screen's asynchronous follow-up,
        // hence the wait.
        shadow.receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("status", "done"));
        await(wallet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-35", result.getString("orderId"));
        assertEquals("AMAZONPAY", result.getString("paymentMode"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void amazonPayChargePageClosedByTheUserEndsWithTheUserCancelledError() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getWallet().pay(host, 56, request("ORD-36", 60.0), "sum", Wallet.AMAZONPAY, null);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        await(() -> shadow.peekNextStartedActivityForResult() != null);

        // A cancelled charge page ends the wallet screen within receiveResult, with
        // RESULT_CANCELED and an errorResult whose code is FE002.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals("FE002", new JSONObject(shadow.getResultIntent().getStringExtra("result"))
                .getJSONObject("errorResult").getString("code"));
    }

    @Test
    public void paytmWalletPaymentPaysTheGatewaysOrderThroughTheCheckoutAndEndsWithItsVerifiedUnpaidResult() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getWallet().pay(host, 54, request("ORD-34", 120.0), "sum", Wallet.PAYTM, null);
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, screen.intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        // For PAYTM the test supplies no page result: the screen runs the checkout and finishes by
        // itself, so the test only waits for it to end.
        await(wallet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-34", result.getString("orderId"));
        assertEquals("PAYTM", result.getString("paymentMode"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cardSavedThroughTheSdkIsListedMaskedWithItsDetailsUntilDeleted() throws Exception {
        PaymentSdkStart.start();
        String req = request("ORD-41", 100.0);
        List<Response> saved = new ArrayList<>();
        // save reports two responses, Loading and then Complete. The Complete's data is the new
        // card's token as a String. The card expires in month 12 of 2031.
        AlraLin.getCard().save(req, "sum", new CardDetails("4111111111111111", "123", 12, 2031, "Asha", "Travel"), ConsentType.NONE, saved::add);
        await(() -> saved.size() == 2);
        String token = (String) ((Response.Complete<?>) saved.get(1)).getData();

        List<Response> listed = new ArrayList<>();
        // The listing for the same request shows the card with all but the last four digits masked
        // in groups of four. Its brand is VISA, its token is the one save returned, and its health
        // is UP.
        AlraLin.getCard().getSavedCards(req, "sum", listed::add);
        await(() -> listed.size() == 2);
        List<SavedCardModel> cards = (List<SavedCardModel>) ((Response.Complete<?>) listed.get(1)).getData();
        assertEquals(1, cards.size());
        assertEquals("XXXX XXXX XXXX 1111", cards.get(0).getCardNumber());
        assertEquals("VISA", cards.get(0).getCardBrand());
        assertEquals(token, cards.get(0).getCardToken());
        assertEquals(HealthStatus.UP, cards.get(0).getHealth().getHealthStatus());

        List<Response> detail = new ArrayList<>();
        // Details are looked up by the token from the save and give back the name on the card and
        // an expiry that has not passed.
        AlraLin.getCard().getSavedCardDetails(req, "sum", token, detail::add);
        await(() -> detail.size() == 2);
        SavedCardDetails details = (SavedCardDetails) ((Response.Complete<?>) detail.get(1)).getData();
        assertEquals("Asha", details.getNameOnCard());
        assertFalse(details.isExpired());

        List<Response> deleted = new ArrayList<>();
        // Deleting answers Boolean.TRUE, and the same customer's list is empty afterwards. The
        // gateway is shared by the whole class, so this also leaves no saved card for the other
        // tests that use customer C1.
        AlraLin.getCard().delete(req, "sum", token, deleted::add);
        await(() -> deleted.size() == 2);
        assertEquals(Boolean.TRUE, ((Response.Complete<?>) deleted.get(1)).getData());
        List<Response> after = new ArrayList<>();
        AlraLin.getCard().getSavedCards(req, "sum", after::add);
        await(() -> after.size() == 2);
        assertTrue(((List<?>) ((Response.Complete<?>) after.get(1)).getData()).isEmpty());
    }

    /**
     * Registers the activity in.upi.app.Pay, labelled "UpiApp", with a VIEW filter for the upi
     * scheme, so lookups for apps that open upi: links find it. CATEGORY_DEFAULT is needed for the
     * filter to match implicit intents. The label is the name a later test passes to
     * payWithUpiIntentAppName.
     */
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
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The app is chosen by its label "UpiApp". The SDK starts its own UpiActivity for result
        // with request code 41, and that screen then opens the app and verifies its answer as in
        // the first test.
        AlraLin.getUpi().payWithUpiIntentAppName(host, request("ORD-21", 120.0), "sum", "UpiApp", 41);

        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(41, screen.requestCode);
        assertEquals(UpiActivity.class.getName(), screen.intent.getComponent().getClassName());

        UpiActivity upi = Robolectric.buildActivity(UpiActivity.class, screen.intent).setup().get();
        ShadowActivity shadow = shadowOf(upi);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult app = shadow.getNextStartedActivityForResult();
        assertEquals("in.upi.app.Pay", app.intent.getComponent().getClassName());
        String ref = app.intent.getData().getQueryParameter("tr");
        // As before, the answer echoes the reference with Status=SUCCESS, and the screen still
        // ends with NOT_PAID.
        shadow.receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnRef=" + ref + "&Status=SUCCESS"));
        await(upi::isFinishing);
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-21", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void upiOptionsListTheDevicesAppsAndHandBackTheChosenAppsUnpaidResult() throws Exception {
        installUpiApp();
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openUpiOptions starts the options list screen on the host for result with request code
        // 52.
        UpiHelper.openUpiOptions(host, 52, request("ORD-31", 80.0), "sum");
        ShadowActivity.IntentForResult options = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(52, options.requestCode);

        UPIOptionListActivity screen = Robolectric.buildActivity(UPIOptionListActivity.class, options.intent).setup().get();
        // The list fills asynchronously. Position 1 must be bound to a view holder before it can
        // be clicked, so the wait holds until the adapter has two items and that holder exists.
        await(() -> {
            RecyclerView list = screen.findViewById(com.lib.dreampay.R.id.app_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                    && list.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView list = screen.findViewById(com.lib.dreampay.R.id.app_list);
        // The gateway takes UPI IDs for this merchant, so that entry is offered beside the apps.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(com.lib.dreampay.R.id.upi_options_layout).getVisibility());
        // Tapping position 1 starts UpiActivity for result with request code 957.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult upi = shadow.getNextStartedActivityForResult();
        assertEquals(957, upi.requestCode);
        // A second tap while the payment runs starts no other.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(null, shadow.getNextStartedActivityForResult());
        assertEquals(UpiActivity.class.getName(), upi.intent.getComponent().getClassName());
        UpiActivity payment = Robolectric.buildActivity(UpiActivity.class, upi.intent).setup().get();
        ShadowActivity paymentShadow = shadowOf(payment);
        await(() -> paymentShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult app = paymentShadow.getNextStartedActivityForResult();
        String ref = app.intent.getData().getQueryParameter("tr");
        paymentShadow.receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnRef=" + ref + "&Status=SUCCESS"));
        await(payment::isFinishing);

        // The options screen gets the payment screen's result only when the test hands it over. It
        // then finishes and passes the payment's data on as its own result.
        shadow.receiveResult(upi.intent, paymentShadow.getResultCode(), paymentShadow.getResultIntent());
        assertTrue(screen.isFinishing());
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-31", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void upiIdTypedOnTheOptionsScreenOfADeviceWithoutUpiAppsOpensTheCollectPageForThatId() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiHelper.openUpiOptions(host, 52, request("ORD-41", 60.0), "sum");
        UPIOptionListActivity screen = Robolectric.buildActivity(UPIOptionListActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // The input is added after setup, so the test polls for it before typing.
        await(() -> screen.findViewById(com.lib.dreampay.R.id.upi_id_input) != null);
        EditText input = screen.findViewById(com.lib.dreampay.R.id.upi_id_input);
        Button next = screen.findViewById(com.lib.dreampay.R.id.continue_button);
        // Fewer than three characters after the '@' is not a UPI ID.
        input.setText("name@ab");
        assertFalse(next.isEnabled());
        // "bank" has four characters after the '@', enough to enable the button; it follows the
        // text as it changes, with no separate check.
        input.setText("name@bank");
        assertTrue(next.isEnabled());

        // Continue opens UpiWebViewActivity with the typed ID in its vpa extra, the page the
        // collect test drives.
        next.performClick();
        ShadowActivity.IntentForResult collect = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UpiWebViewActivity.class.getName(), collect.intent.getComponent().getClassName());
        assertEquals("name@bank", collect.intent.getStringExtra("vpa"));
    }

    @Test
    public void cardPageSavesTheCardOpensTheBanksPageAndEndsWithThePagesUnpaidResult() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardDetails card = new CardDetails("4111111111111111", "123", 12, 2031, "Asha Rao", "Travel");
        // saveAndPay, with null as its fifth argument and ConsentType.NONE, starts
        // CardWebViewActivity for result with request code 61 on the host. That page then loads a
        // URL under the gateway's /card/ path.
        AlraLin.getCard().saveAndPay(host, 61, request("ORD-41", 499.0), "sum", null, card, ConsentType.NONE);
        ShadowActivity.IntentForResult page = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(61, page.requestCode);
        assertEquals(CardWebViewActivity.class.getName(), page.intent.getComponent().getClassName());

        CardWebViewActivity activity = Robolectric.buildActivity(CardWebViewActivity.class, page.intent).setup().get();
        ShadowWebView web = shadowOf(activity.getWebView());
        await(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith("http://127.0.0.1/card/"));

        Object bridge = web.getJavascriptInterface("JSInterface");
        Method complete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        // This call has no setAccessible, unlike the collect test's; the method is reached as it
        // is.
        complete.invoke(bridge, "{\"orderId\":\"ORD-41\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-41", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void cardEnteredOnTheCardScreenIsPaidOnTheCardPageWhoseUnpaidResultTheScreenHandsBack() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startCard opens the SDK's card entry screen for result with request code 62.
        CardPaymentHelper.startCard(host, 62, request("ORD-42", 250.0), "sum");
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(62, opened.requestCode);
        CardActivity screen = Robolectric.buildActivity(CardActivity.class, opened.intent).setup().get();

        Button pay = screen.findViewById(com.lib.dreampay.R.id.addCard);
        DPayEditText number = screen.findViewById(com.lib.dreampay.R.id.cardNumber);
        // The field groups the number in fours as it is typed, so the CardDetails the page
        // receives is compared below with its spaces removed.
        number.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        // The gateway's BIN details (a Visa card, saved as a token) ask the holder's consent to save it.
        await(() -> screen.findViewById(id(screen, "cbSaveCardConsent")).isShown());
        EditText expiry = screen.findViewById(com.lib.dreampay.R.id.validityNumber);
        // The expiry field puts a slash after the month: "1231" becomes 12/31, which reaches the
        // page as year 2031.
        expiry.setText("1231");
        assertEquals("12/31", expiry.getText().toString());
        // With number and expiry valid but no CVV, the pay button stays off until the next line
        // fills the CVV.
        assertFalse(pay.isEnabled());
        ((EditText) screen.findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("123");
        assertTrue(pay.isEnabled());
        pay.performClick();
        // The consent sheet asks first; agreeing on it pays with the card saved.
        ShadowLooper.idleMainLooper();
        // The consent sheet is a child fragment, tagged "TKMBS", of the screen's first fragment.
        // Its primary_button is found by name through the id helper at the end of the class.
        screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("TKMBS")
                .getView().findViewById(id(screen, "primary_button")).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult page = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CardWebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        CardDetails card = (CardDetails) page.intent.getSerializableExtra("c_details");
        assertEquals("4111111111111111", card.getCardNumber().replace(" ", ""));
        assertEquals(2031, card.getYear());
        // Agreeing on the sheet makes the page's consent_type extra EXPLICIT, against NONE in the
        // direct saveAndPay test.
        assertEquals(ConsentType.EXPLICIT, page.intent.getSerializableExtra("consent_type"));
        CardWebViewActivity bank = Robolectric.buildActivity(CardWebViewActivity.class, page.intent).setup().get();
        ShadowWebView web = shadowOf(bank.getWebView());
        await(() -> web.getLastLoadedUrl() != null);
        Object bridge = web.getJavascriptInterface("JSInterface");
        Method complete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        complete.invoke(bridge, "{\"orderId\":\"ORD-42\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}");

        // As in the UPI options test, the bank page's result is handed to the card screen by hand.
        // The screen then finishes with the page's data.
        shadowOf(screen).receiveResult(page.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertTrue(screen.isFinishing());
        JSONObject result = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-42", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void amexNumberOnTheCardScreenIsRefusedWithItsOwnMessage() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardPaymentHelper.startCard(host, 64, request("ORD-44", 80.0), "sum");
        CardActivity screen = Robolectric.buildActivity(CardActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ((DPayEditText) screen.findViewById(com.lib.dreampay.R.id.cardNumber)).setText("378282246310005");
        ((EditText) screen.findViewById(com.lib.dreampay.R.id.validityNumber)).setText("1231");
        ((EditText) screen.findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("1234");
        // Even with a valid expiry and a four-digit CVV, the Amex number keeps pay disabled. The
        // error on the number's layout is the dpay_amex_error string.
        assertFalse(((Button) screen.findViewById(com.lib.dreampay.R.id.addCard)).isEnabled());
        TextInputLayout layout = screen.findViewById(com.lib.dreampay.R.id.cardNumberLayout);
        assertEquals(screen.getString(com.lib.dreampay.R.string.dpay_amex_error), layout.getError().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedCardPaidOnTheCardScreenWithItsCvvEndsWithTheBankPagesUnpaidResult() throws Exception {
        PaymentSdkStart.start();
        String req = request("ORD-43", 300.0);
        List<Response> saved = new ArrayList<>();
        // A second card is saved through the SDK so that the card screen has a saved card to pay
        // with; the test deletes it at the end.
        AlraLin.getCard().save(req, "sum", new CardDetails("5555555555554444", "123", 11, 2032, "Asha", "Shopping"), ConsentType.NONE, saved::add);
        await(() -> saved.size() == 2);
        List<Response> listed = new ArrayList<>();
        AlraLin.getCard().getSavedCards(req, "sum", listed::add);
        await(() -> listed.size() == 2);
        SavedCardModel card = ((List<SavedCardModel>) ((Response.Complete<?>) listed.get(1)).getData()).get(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardPaymentHelper.startCardWithSavedCard(host, 63, req, "sum", card);
        CardActivity screen = Robolectric.buildActivity(CardActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // The saved-card form is the fragment in fragment_container, so its pay button and cvv
        // field are looked up in that fragment's view rather than in the activity.
        android.view.View form = screen.getSupportFragmentManager()
                .findFragmentById(com.lib.dreampay.R.id.fragment_container).getView();
        android.view.View pay = form.findViewById(com.lib.dreampay.R.id.pay);
        EditText cvv = form.findViewById(com.lib.dreampay.R.id.cvv);
        // A two-digit CVV keeps pay off. The error appears only when focus leaves the field, and
        // regaining focus with "123" clears it. The focus listener is called directly because
        // setText moves no focus.
        cvv.setText("12");
        assertFalse(pay.isEnabled());
        cvv.getOnFocusChangeListener().onFocusChange(cvv, false);
        assertEquals(screen.getString(com.lib.dreampay.R.string.dpay_cvv_error), cvv.getError().toString());
        cvv.setText("123");
        cvv.getOnFocusChangeListener().onFocusChange(cvv, true);
        assertNull(cvv.getError());
        pay.performClick();

        ShadowActivity.IntentForResult page = shadowOf(screen).getNextStartedActivityForResult();
        // The bank page is started with the saved card's token and the typed CVV, not with a card
        // number.
        assertEquals(card.getCardToken(), page.intent.getStringExtra("card_token"));
        assertEquals("123", page.intent.getStringExtra("cvv"));
        CardWebViewActivity bank = Robolectric.buildActivity(CardWebViewActivity.class, page.intent).setup().get();
        ShadowWebView web = shadowOf(bank.getWebView());
        await(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith("http://127.0.0.1/card/"));
        Object bridge = web.getJavascriptInterface("JSInterface");
        bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class)
                .invoke(bridge, "{\"orderId\":\"ORD-43\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}");
        shadowOf(screen).receiveResult(page.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertTrue(screen.isFinishing());
        assertEquals("NOT_PAID", new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("result"))
                .getJSONObject("data").getString("subStatusName"));

        // The card is deleted so that the shared gateway again lists no cards for customer C1.
        List<Response> deleted = new ArrayList<>();
        AlraLin.getCard().delete(req, "sum", card.getCardToken(), deleted::add);
        await(() -> deleted.size() == 2);
    }

    @Test
    public void bankChosenOpensTheBanksPageWhichEndsWithThePagesUnpaidResult() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A PaymentDelegate built on a new PaymentFeature starts net banking for bank code HDFC
        // with request code 600. The page then loads a URL under the gateway's /netbanking/HDFC/
        // path.
        new PaymentDelegate(new PaymentFeature()).startNetBanking(host, request("ORD-52", 150.0), "sum", "HDFC", 600);
        ShadowActivity.IntentForResult page = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(600, page.requestCode);
        assertEquals(NetBankingWebViewActivity.class.getName(), page.intent.getComponent().getClassName());

        NetBankingWebViewActivity activity = Robolectric.buildActivity(NetBankingWebViewActivity.class, page.intent).setup().get();
        ShadowWebView web = shadowOf(activity.getWebView());
        await(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith("http://127.0.0.1/netbanking/HDFC/"));

        Object bridge = web.getJavascriptInterface("JSInterface");
        Method complete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        complete.invoke(bridge, "{\"orderId\":\"ORD-52\",\"status\":2,\"subStatusName\":\"NOT_PAID\"}");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-52", result.getString("orderId"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
    }

    @Test
    public void payLaterLinksTheAccountThenPaysWithTheResentOtpAfterAWrongOneAndEndsUnpaid() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This request carries a phone number; the gateway's OTPs for this flow are read back by
        // that number through lastOtp.
        String base64 = Base64.encodeToString(("{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"ORD-61\",\"amount\":320.0,"
                + "\"customer\":{\"id\":\"C1\",\"phone\":\"9876543210\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        new PaymentDelegate(new PaymentFeature()).startPayLaterPayment(host, 62, base64, "sum", PayLaterEnum.LAZY_PAY);
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(62, screen.requestCode);

        // The OTP step's resend countdown runs on this clock.
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        // Swapping in the computation scheduler before the screen is built makes timers scheduled
        // on it, the countdown among them, wait for the TestScheduler. The finally block puts back
        // the default, so other tests run in real time.
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
        PayLaterActivity activity = Robolectric.buildActivity(PayLaterActivity.class, screen.intent).setup().get();
        int linkId = activity.getResources().getIdentifier("credential_submit", "id", activity.getPackageName());
        ((Button) activity.findViewById(linkId)).performClick();
        int otpId = activity.getResources().getIdentifier("verify_otp_input", "id", activity.getPackageName());
        // The OTP step appears after the link request's asynchronous answer. The wait idles the
        // main looper itself before each look for the input.
        await(() -> { ShadowLooper.idleMainLooper(); return activity.findViewById(otpId) != null; });

        TextInputLayout otp = (TextInputLayout) activity.findViewById(otpId);
        Button verify = (Button) activity.findViewById(id(activity, "verify_button"));
        String sent = gateway.lastOtp("9876543210");
        // A wrong OTP is whichever of "0000" and "1111" differs from the one sent, so the first
        // verify fails whatever the gateway sent.
        otp.getEditText().setText(sent.equals("0000") ? "1111" : "0000");
        verify.performClick();
        await(() -> otp.getError() != null);
        assertEquals("Incorrect OTP", otp.getError().toString());
        // A wrong OTP leaves the screen open, with "Incorrect OTP" on the input.
        assertFalse(activity.isFinishing());

        // Resend (o.FragmentClickListener), offered once the countdown ends, has the gateway send a new OTP.
        android.view.View resend = activity.findViewById(id(activity, "verify_resend"));
        // triggerActions runs what is due without moving the clock, so the countdown has started
        // and resend is hidden. Advancing 30 seconds shows it.
        clock.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, resend.getVisibility());
        clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, resend.getVisibility());
        resend.performClick();
        // The gateway's answer starts the countdown again.
        await(() -> { clock.triggerActions(); return resend.getVisibility() == android.view.View.GONE; });
        // Two more resends use up the three the gateway allows: the next is offered only after the lockout.
        for (int i = 0; i < 2; i++) {
            clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            resend.performClick();
            await(() -> { clock.triggerActions(); return resend.getVisibility() == android.view.View.GONE; });
        }
        // After the third resend the lockout lasts 15 minutes: resend is still hidden at 14
        // minutes and shown again once the 15th minute passes.
        clock.advanceTimeBy(14, java.util.concurrent.TimeUnit.MINUTES);
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, resend.getVisibility());
        clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.MINUTES);
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, resend.getVisibility());
        // The OTP from the latest resend is entered. Verify then pays, and the screen finishes
        // with paymentMode PAY_LATER and the unpaid result.
        otp.getEditText().setText(gateway.lastOtp("9876543210"));
        verify.performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ORD-61", result.getString("orderId"));
        assertEquals("PAY_LATER", result.getString("paymentMode"));
        assertEquals("NOT_PAID", result.getString("subStatusName"));
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void cardsBankPageShowsTheOtpSheetThatTheGatewaysOtpSettingsDescribe() throws Exception {
        PaymentSdkStart.start();
        // READ_SMS is granted before the flow starts; the sheet's asotp flag is then asserted true
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardDetails card = new CardDetails("4111111111111111", "123", 12, 2031, "Asha Rao", "Travel");
        AlraLin.getCard().saveAndPay(host, 61, request("ORD-45", 99.0), "sum", null, card, ConsentType.EXPLICIT);
        CardWebViewActivity activity = Robolectric.buildActivity(CardWebViewActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ShadowWebView web = shadowOf(activity.getWebView());
        await(() -> web.getLastLoadedUrl() != null);

        // Once the settings are in, the bank's page matches one of them and its OTP elements are found.
        Object bridge = web.getJavascriptInterface("JSInterface");
        Method found = bridge.getClass().getDeclaredMethod("elementsExist", String.class, String.class, String.class);
        // The gateway's OTP settings arrive asynchronously, so each round repeats the page's URL
        // change and the bridge's elementsExist report. The loop stops once the fragment tagged
        // "AORBS" exists with an "OTPR" argument.
        await(() -> {
            activity.onUrlChanged(web.getLastLoadedUrl());
            try {
                found.invoke(bridge, "true", "true", "true");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("AORBS");
            return sheet != null && sheet.getArguments().getString("OTPR") != null;
        });
        android.os.Bundle sheet = activity.getSupportFragmentManager().findFragmentByTag("AORBS").getArguments();
        // "OTPR" holds the pattern from the gateway's settings; the Java literal here is the text
        // \d{6}.
        assertEquals("\\d{6}", sheet.getString("OTPR"));
        assertTrue(sheet.getBoolean("asotp"));
    }

    @Test
    public void banksPageFindsItsLoginAndOtpStepsInTheGatewaysNetBankingSettings() throws Exception {
        PaymentSdkStart.start();
        // getNetBankingConfig is called with the request's merchant M1, account A1, the checksum,
        // the request and customer C1. blockingGet waits for the answer on the test thread.
        java.util.List<com.alralin.graphql.api.GetNetBankingConfigQuery.NetBankingPaymentPage> pages = shared.NetBankingRepository.Companion
                .getInstance().getNetBankingConfig("M1", "A1", "sum", request("ORD-53", 90.0), "C1").blockingGet()
                .getNetBankingConfig().getNetBankingPaymentPages();
        // findPaymentPage matches a URL against the gateway's pages, with the boolean set for the
        // OTP step. The /otp URL is matched with true, and a URL on another host yields null.
        assertTrue(shared.NetBankingHelper.INSTANCE.findPaymentPage(pages, "http://127.0.0.1/netbanking/HDFC/TXN9", false) != null);
        assertTrue(shared.NetBankingHelper.INSTANCE.findPaymentPage(pages, "http://127.0.0.1/netbanking/HDFC/TXN9/otp", true) != null);
        assertNull(shared.NetBankingHelper.INSTANCE.findPaymentPage(pages, "http://bank.example/login", false));
    }

    @Test
    public void saveCardConsentIsAskedForTokenisedNetworksOnly() throws Exception {
        PaymentSdkStart.start();
        List<Response> visa = new ArrayList<>();
        List<Response> amex = new ArrayList<>();
        AlraLin.getCard().getBinInfo(request("ORD-46", 10.0), "sum", "4111111111111111", com.alralin.commons.cards.BinDetailsPaymentFlow.NORMAL, visa::add);
        AlraLin.getCard().getBinInfo(request("ORD-46", 10.0), "sum", "378282246310005", com.alralin.commons.cards.BinDetailsPaymentFlow.NORMAL, amex::add);
        // getBinInfo gives a single response for each number, with no Loading before it, so each
        // list is awaited at size 1 and read at index 0.
        await(() -> visa.size() == 1 && amex.size() == 1);
        assertEquals(ConsentType.EXPLICIT, ((com.alralin.commons.cards.BinInfo) ((Response.Complete<?>) visa.get(0)).getData()).getConsentData().getConsentType());
        assertEquals(ConsentType.NONE, ((com.alralin.commons.cards.BinInfo) ((Response.Complete<?>) amex.get(0)).getData()).getConsentData().getConsentType());
    }

    @Test
    public void upiIdPaymentIsOffForAnotherMerchantsRequestAndOverUpisLimit() throws Exception {
        PaymentSdkStart.start();
        List<Response> small = new ArrayList<>();
        List<Response> large = new ArrayList<>();
        // 500.0 is within the UPI ID limit. 250000.0 is over the 1,00,000 that the health message
        // names, so only the first reports the instrument enabled.
        AlraLin.getUpi().getUpiCollectAvailability(request("ORD-47", 500.0), "sum", small::add);
        AlraLin.getUpi().getUpiCollectAvailability(request("ORD-48", 250000.0), "sum", large::add);
        await(() -> small.size() == 2 && large.size() == 2);
        assertTrue(((com.alralin.commons.upi.UpiCollectAvailability) ((Response.Complete<?>) small.get(1)).getData()).isInstrumentEnabled());
        com.alralin.commons.upi.UpiCollectAvailability over = (com.alralin.commons.upi.UpiCollectAvailability) ((Response.Complete<?>) large.get(1)).getData();
        assertFalse(over.isInstrumentEnabled());
        assertEquals("UPI ID payments take up to 1,00,000", over.getHealth().getHealthMessage());
    }

    @Test
    public void payLaterLinkedByItsOtpPaymentAutoDebitsUnpaidUntilUnlinked() throws Exception {
        PaymentSdkStart.start();
        String base64 = Base64.encodeToString(("{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"ORD-64\",\"amount\":200.0,"
                + "\"customer\":{\"id\":\"C7\",\"phone\":\"9000000007\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        List<Response> answers = new ArrayList<>();
        // The listener drops Loading, so each finished call adds exactly one entry. The awaited
        // sizes count calls: 1 after eligibility, 2 after the first autoDebit, and so on up to 7.
        com.alralin.commons.ResponseListener listener = r -> { if (!(r instanceof Response.Loading)) answers.add(r); };
        AlraLin.getPayLater().getEligibility(base64, "sum", listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 1);
        AlraLin.getPayLater().autoDebit(base64, "sum", null, listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 2);
        // Before linking, eligibility answers PayLaterAvailbilityDetails(true, false) and
        // autoDebit ends in an error.
        assertEquals(new com.alralin.commons.paylater.PayLaterAvailbilityDetails(true, false), ((Response.Complete<?>) answers.get(0)).getData());
        assertTrue(answers.get(1) instanceof Response.Error);

        // initiatePayment answers with the transaction reference that payWithOtp needs, together
        // with the OTP the gateway sent to this customer's phone.
        AlraLin.getPayLater().initiatePayment(base64, "sum", null, listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 3);
        String ref = ((com.alralin.commons.paylater.PayLaterInitiatePaymentResult) ((Response.Complete<?>) answers.get(2)).getData()).getTransactionRefNo();
        AlraLin.getPayLater().payWithOtp(ref, gateway.lastOtp("9000000007"), base64, "sum", listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 4);
        // After the OTP payment, autoDebit succeeds and answers with an unpaid PaymentResult at
        // index 4.
        AlraLin.getPayLater().autoDebit(base64, "sum", null, listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 5);
        assertEquals("NOT_PAID", ((PaymentResult) ((Response.Complete<?>) answers.get(4)).getData()).getSubStatusName());
        AlraLin.getPayLater().unLink(base64, "sum", listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 6);
        AlraLin.getPayLater().getEligibility(base64, "sum", listener, PayLaterEnum.LAZY_PAY);
        await(() -> answers.size() == 7);
        // unLink answers true, and the eligibility read afterwards equals the one before linking.
        assertEquals(true, ((Response.Complete<?>) answers.get(5)).getData());
        assertEquals(new com.alralin.commons.paylater.PayLaterAvailbilityDetails(true, false), ((Response.Complete<?>) answers.get(6)).getData());
    }

    @Test
    public void mobikwikLinkedThroughTheSdkOpensTheLinkScreenAsTheAppsRouteDoes() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // link starts WalletLinkActivity for result with request code 45 and carries the wallet in
        // its wallet_type extra.
        AlraLin.getWallet().link(host, 45, request("ORD-75", 0.0), "sum", Wallet.MOBIKWIK);
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(45, screen.requestCode);
        assertEquals(WalletLinkActivity.class.getName(), screen.intent.getComponent().getClassName());
        assertEquals(Wallet.MOBIKWIK, screen.intent.getSerializableExtra("wallet_type"));
    }

    /**
     * Looks up a view id by its resource name in the activity's package. getIdentifier returns 0
     * when there is no such id, and the view lookups in these tests then find nothing.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The order [orderNumber] of nothing for the customer [customerId] with the phone [phone]. */
    private static String request(String orderNumber, String customerId, String phone) {
        // The amount is 0.0, and the phone is the number whose OTP the gateway lets the tests read
        // through lastOtp.
        return Base64.encodeToString(("{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"" + orderNumber + "\",\"amount\":0.0,"
                + "\"customer\":{\"id\":\"" + customerId + "\",\"phone\":\"" + phone + "\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** [wallet] linked on the SDK's link screen with the OTP that the gateway sent to [phone]: the screen, once it ends. */
    private static WalletLinkActivity linkWithOtp(Activity host, String base64, Wallet wallet, String phone) throws InterruptedException {
        // Starts the link screen for result on the host with request code 41, and builds the
        // screen from the captured intent.
        internal.WalletActions.link(host, 41, base64, "sum", wallet, false);
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(41, screen.requestCode);
        WalletLinkActivity activity = Robolectric.buildActivity(WalletLinkActivity.class, screen.intent).setup().get();
        // Submitting the credentials makes the gateway send an OTP to the phone. The OTP input
        // appears only after that answer, hence the wait before it is filled.
        activity.findViewById(id(activity, "credential_submit")).performClick();
        await(() -> activity.findViewById(id(activity, "otp_input_text_layout")) != null);
        ((TextInputLayout) activity.findViewById(id(activity, "otp_input_text_layout"))).getEditText().setText(gateway.lastOtp(phone));
        activity.findViewById(id(activity, "submit_otp_button")).performClick();
        // The screen finishes by itself after the right OTP; callers read its result code and
        // result intent.
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void walletAccountIsOpenedWithTheOtpSentToThePhoneAfterAWrongOneAndTheUsersKyc() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base64 = Base64.encodeToString(("{\"merchantKey\":\"M1\",\"accountKey\":\"A1\",\"orderNumber\":\"ORD-71\",\"amount\":0.0,"
                + "\"customer\":{\"id\":\"C7\",\"phone\":\"9811122233\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // startWalletAccountCreation takes the user's KYC details, with false and null as its last
        // arguments, and starts the onboarding screen on the host.
        D11PaymentManager.Companion.startWalletAccountCreation(host, base64, "sum", "Asha", "Rao", "1990-04-01", "ABCDE1234F", false, null);
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();

        WalletOnboardingActivity activity = Robolectric.buildActivity(WalletOnboardingActivity.class, screen.intent).setup().get();
        // The onboarding screen asks for the OTP by itself once it is built, so the test waits
        // until the gateway has sent one to this phone.
        await(() -> gateway.lastOtp("9811122233") != null);
        TextInputLayout otp = (TextInputLayout) activity.findViewById(id(activity, "onboarding_otp_input"));
        String sent = gateway.lastOtp("9811122233");
        // Six digits here: the wrong code is whichever of "000000" and "111111" differs from the
        // one sent.
        otp.getEditText().setText(sent.equals("000000") ? "111111" : "000000");
        activity.findViewById(id(activity, "onboarding_verify")).performClick();
        await(() -> otp.getError() != null);
        assertEquals("Incorrect OTP", otp.getError().toString());
        // After a wrong OTP, verify stays enabled so that the right code can still be sent.
        assertTrue(activity.findViewById(id(activity, "onboarding_verify")).isEnabled());

        otp.getEditText().setText(sent);
        activity.findViewById(id(activity, "onboarding_verify")).performClick();
        // success_balance appears once the right OTP is accepted. Tapping it ends the screen with
        // the wallet's link state: wallet ALRALIN, linked.
        await(() -> activity.findViewById(id(activity, "success_balance")) != null);

        activity.findViewById(id(activity, "success_balance")).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject wallet = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("ALRALIN", wallet.getString("wallet"));
        assertTrue(wallet.getBoolean("isLinked"));
    }

    @Test
    public void paytmLinkedThroughTheLinkScreenWithTheOtpSentToThePhoneEndsWithTheLinkedWallet() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base64 = request("ORD-72", "C8", "9811144455");
        WalletLinkActivity activity = linkWithOtp(host, base64, Wallet.PAYTM, "9811144455");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject wallet = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("PAYTM", wallet.getString("wallet"));
        assertTrue(wallet.getBoolean("isLinked"));

        List<Response> debit = new ArrayList<>();
        // With the wallet linked, payOrAutoDebit for 0.0 answers with Loading and then an unpaid
        // PaymentResult.
        AlraLin.getWallet().payOrAutoDebit(host, 45, base64, "sum", Wallet.PAYTM, 0.0, null, debit::add);
        await(() -> debit.size() == 2);
        assertEquals("NOT_PAID", ((PaymentResult) ((Response.Complete<?>) debit.get(1)).getData()).getSubStatusName());

        List<Response> unlinked = new ArrayList<>();
        // unlink answers an UnlinkResult carrying the gateway's message.
        AlraLin.getWallet().unlink(base64, "sum", Wallet.PAYTM, unlinked::add);
        await(() -> unlinked.size() == 2);
        assertEquals("Wallet unlinked", ((com.alralin.commons.wallets.UnlinkResult) ((Response.Complete<?>) unlinked.get(1)).getData()).getMessage());
    }

    @Test
    public void ownWalletLinkedByOtpEndsWithTheGatewaysAccountMessageAndLimitsAndIsTracked() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base64 = request("ORD-76", "C11", "9811100011");
        WalletLinkActivity activity = linkWithOtp(host, base64, Wallet.ALRALIN, "9811100011");

        // No wallet account was opened with this customer's KYC: the gateway says so, with no limits yet.
        JSONObject wallet = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertTrue(wallet.getBoolean("isLinked"));
        assertFalse(wallet.getBoolean("accountExists"));
        assertEquals("Open your wallet account to pay with it", wallet.getString("displayMessage"));
        assertEquals(0.0, wallet.getDouble("creditLimit"), 0.0);
        // The OTP's send and check and their results are tracked with the customer's id.
        List<String> tracked = new ArrayList<>();
        // For up to ten seconds, every 50 ms, the loop fetches the events endpoint under the
        // api.baseUrl system property. It keeps the names of the events whose props.userID is C11,
        // and stops early once WalletLinkStatus is among them.
        for (long end = System.currentTimeMillis() + 10_000; !tracked.contains("WalletLinkStatus") && System.currentTimeMillis() < end; Thread.sleep(50)) {
            org.json.JSONArray batch = new JSONObject(new java.util.Scanner(new java.net.URL(System.getProperty("api.baseUrl") + "events")
                    .openStream()).useDelimiter("\\A").next()).getJSONArray("batch");
            // The list is cleared before each fetch, so it holds only what the latest response
            // reports.
            tracked.clear();
            for (int i = 0; i < batch.length(); i++) {
                JSONObject props = batch.getJSONObject(i).optJSONObject("props");
                if (props != null && "C11".equals(props.optString("userID"))) tracked.add(batch.getJSONObject(i).optString("name"));
            }
        }
        // The list is the assert's message, so a failure shows which events were seen.
        assertTrue(tracked.toString(), tracked.containsAll(java.util.Arrays.asList("WalletNumberSubmitted", "WalletNumberSubmitStatus",
                "WalletOTPSubmitted", "WalletLinkStatus")));
    }

    @Test
    public void mobikwikLinkedThroughTheLinkScreenIsDebitedAndUnlinkedOnceWithTheGatewaysMessage() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base64 = request("ORD-73", "C9", "9811166677");
        linkWithOtp(host, base64, Wallet.MOBIKWIK, "9811166677");

        List<Response> debit = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 46, base64, "sum", Wallet.MOBIKWIK, 0.0, null, debit::add);
        await(() -> debit.size() == 2);
        assertEquals("NOT_PAID", ((PaymentResult) ((Response.Complete<?>) debit.get(1)).getData()).getSubStatusName());

        List<Response> unlinked = new ArrayList<>();
        AlraLin.getWallet().unlink(base64, "sum", Wallet.MOBIKWIK, unlinked::add);
        await(() -> unlinked.size() == 2);
        assertEquals("Wallet unlinked", ((com.alralin.commons.wallets.UnlinkResult) ((Response.Complete<?>) unlinked.get(1)).getData()).getMessage());

        List<Response> again = new ArrayList<>();
        // A second unlink of the same wallet does not answer like the first: it ends in an error
        // with code NOT_LINKED.
        AlraLin.getWallet().unlink(base64, "sum", Wallet.MOBIKWIK, again::add);
        await(() -> again.size() == 2);
        assertEquals("NOT_LINKED", ((ErrorResult) ((Response.Error) again.get(1)).getThrowable()).getCode());
    }

    @Test
    public void amazonPayDetailsTellLoadingThenTheUnlinkedWallet() throws Exception {
        PaymentSdkStart.start();
        List<Response> details = new ArrayList<>();
        // fetchWalletDetails reports Loading and then the details. This customer has no AmazonPay
        // link, so isLinked is false.
        AlraLin.getWallet().fetchWalletDetails(request("ORD-79", 0.0), "sum", Wallet.AMAZONPAY, details::add);
        await(() -> details.size() == 2);
        assertEquals(Response.Loading.INSTANCE, details.get(0));
        assertFalse(((com.alralin.commons.wallets.WalletDetails) ((Response.Complete<?>) details.get(1)).getData()).isLinked());
    }

    @Test
    public void amazonPayLinkOpensItsAuthorizationAndEndsCancelledWithoutAGrant() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        internal.WalletActions.link(host, 43, request("ORD-74", 0.0), "sum", Wallet.AMAZONPAY, false);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity shadow = shadowOf(wallet);
        // The wallet screen starts AmazonPay's authorization during setup, with request code 1.
        ShadowActivity.IntentForResult authorization = shadow.getNextStartedActivityForResult();
        assertEquals(1, authorization.requestCode);

        // An OK result with an empty intent carries no grant. The screen ends with error code
        // FE002, the same code as a closed charge page.
        shadow.receiveResult(authorization.intent, Activity.RESULT_OK, new Intent());
        await(wallet::isFinishing);
        assertEquals("FE002", new JSONObject(shadow.getResultIntent().getStringExtra("result"))
                .getJSONObject("errorResult").getString("code"));
    }

    @Test
    public void phonePeLinkedThroughTheLinkScreenOnItsOwnOtpSessionCannotPayWithoutDebitOrTopUp() throws Exception {
        PaymentSdkStart.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base64 = request("ORD-75", "C10", "9811188899");
        WalletLinkActivity activity = linkWithOtp(host, base64, Wallet.PHONEPE, "9811188899");

        JSONObject wallet = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getJSONObject("data");
        assertEquals("PHONEPE", wallet.getString("wallet"));
        assertTrue(wallet.getBoolean("isLinked"));
        // Linked as it is, the PhonePe wallet reports transactionPossible false.
        assertFalse(wallet.getBoolean("transactionPossible"));
    }

    @Test
    public void ownWalletsDetailsAreLoadingUntilTheGatewayAnswers() throws Exception {
        PaymentSdkStart.start();
        List<Response> details = new ArrayList<>();
        // Responses come in the same order for the SDK's own wallet, Loading first and then the
        // answer; only the kind of the second response is checked.
        AlraLin.getWallet().fetchWalletDetails(request("ORD-90", 10.0), "sum", Wallet.ALRALIN, details::add);
        await(() -> details.size() == 2);
        assertEquals(Response.Loading.INSTANCE, details.get(0));
        assertTrue(details.get(1) instanceof Response.Complete);
    }
}
