/*
 * Builds parameter maps for wallet-link, wallet-charge, payment and wallet-creation analytics
 * events, and sends each one to Analytics.Companion.track under an event name. Wallet events start
 * from baseParams and go through trackWalletEvent, which adds walletName and an optional extra
 * map. The static payment events start from commonParams, which holds merchant, account, user and
 * order keys plus an optional transaction reference. Creation-screen events use
 * createWalletBaseParams. The $default methods set to null each argument whose bit is set in mask,
 * then call the full method.
 */
package app;

import com.alralin.commons.AuthModel;
import com.alralin.commons.wallets.Wallet;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker implements EventParamsProvider {
    /**
     * Sole instance, since the constructor below is private; the instance methods are reached
     * through it, while the static track methods need no instance at all.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    @Override
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        // Delegates to the shared builder on EventParamsProvider and passes this tracker in. Every
        // wallet and wallet-creation event starts from the map returned here and adds its own keys
        // to that same map.
        return EventParamsProvider.BASE_PARAMS.build(this, authModel);
    }

    // Default-argument bridge: a set bit in the mask replaces that argument with null
    public static void trackWalletEvent$default(AnalyticsTracker analyticsTracker, AuthModel authModel, String eventName, String walletName, Map map, int mask) {
        // Bit 8 stands for the fourth parameter, the extra map. Every caller in this class passes
        // mask 8 with a null map, so trackWalletEvent simply skips the merge.
        if ((mask & 8) != 0) {
            map = null;
        }
        analyticsTracker.trackWalletEvent(authModel, eventName, walletName, map);
    }

    public final void trackWalletEvent(AuthModel authModel, String eventName, String walletName, Map<String, Object> map) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Analytics.Companion tracker = Analytics.Companion;
        HashMap<String, Object> baseParams = baseParams(authModel);
        // Order matters here: walletName is put after the base params, and the extra map is merged
        // last. A key in map therefore replaces both; for example, a map holding walletName
        // overrides the walletName argument.
        baseParams.put("walletName", walletName);
        if (map != null) {
            baseParams.putAll(map);
        }
        TrackerHolder trackerHolder = TrackerHolder.INSTANCE;
        // The merged map is passed unchanged to the tracker under the caller's event name; no
        // checks are made on the name.
        tracker.track(eventName, baseParams);
    }

    public final void onWalletLinkStart(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletLinkStart", walletName, null, 8);
    }

    public final void onWalletOtpLanded(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // This event name starts in lower case, unlike the other wallet events, and it is sent
        // exactly as written, so any query on it must match that case.
        trackWalletEvent$default(this, authModel, "walletOtpLanded", walletName, null, 8);
    }

    public final void onWalletOtpTimedOut(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpTimedOut", walletName, null, 8);
    }

    public final void onWalletOtpAutoRead(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpAutoRead", walletName, null, 8);
    }

    public final void onWalletNumberSubmitted(AuthModel authModel, String walletName, boolean isResend) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // isResend is sent as the text true or false, not as a boxed Boolean, so a resend reports
        // the string "true".
        trackWalletEvent(authModel, "WalletNumberSubmitted", walletName, PairMaps.mapOf(PairKt.to("isResend", String.valueOf(isResend))));
    }

    public final void onWalletLinkStatus(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate walletOtpValidate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Fallback value for the three capability flags when no validation result is given.
        Boolean unavailable = false;
        Map linkParams;
        // A null result still fires the event; the fallback map built at the call below is sent
        // instead of real values.
        if (walletOtpValidate == null) {
            linkParams = null;
        } else {
            // Five keys in a fixed set. Each key gets an entry even when its value turns out null.
            Pair[] pairs = new Pair[5];
            pairs[0] = PairKt.to("isLinkSuccess", walletOtpValidate.isLinked());
            pairs[1] = PairKt.to("walletBalance", walletOtpValidate.getBalance());
            WalletOtpValidateMutation.PaymentPartnerMeta debitMeta = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta debitPhonePeMeta;
            // Each nested lookup yields null instead of throwing when the payment partner meta or
            // the nested meta inside it is missing. The same guard is repeated for the top-up flag
            // and the display message below.
            pairs[2] = PairKt.to("isDebitPossible", (debitMeta == null || (debitPhonePeMeta = debitMeta.getAsPhonePeMeta()) == null) ? null : debitPhonePeMeta.getDebitPossible());
            WalletOtpValidateMutation.PaymentPartnerMeta topupMeta = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta topupPhonePeMeta;
            pairs[3] = PairKt.to("isRechargePossible", (topupMeta == null || (topupPhonePeMeta = topupMeta.getAsPhonePeMeta()) == null) ? null : topupPhonePeMeta.getTopupPossible());
            WalletOtpValidateMutation.PaymentPartnerMeta messageMeta = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta messagePhonePeMeta;
            pairs[4] = PairKt.to("responseMessage", (messageMeta == null || (messagePhonePeMeta = messageMeta.getAsPhonePeMeta()) == null) ? null : messagePhonePeMeta.getDisplayMessage());
            linkParams = PairMaps.mapOf(pairs);
        }
        // Worked example: with walletOtpValidate null, the event carries isLinkSuccess,
        // isDebitPossible and isRechargePossible all false, walletBalance 0.0 and responseMessage
        // null; otherwise linkParams is sent as built.
        trackWalletEvent(authModel, "WalletLinkStatus", walletName, linkParams == null ? PairMaps.mapOf(PairKt.to("isLinkSuccess", unavailable), PairKt.to("isDebitPossible", unavailable), PairKt.to("isRechargePossible", unavailable), PairKt.to("walletBalance", Double.valueOf(0.0d)), PairKt.to("responseMessage", null)) : linkParams);
    }

    public final void onWalletLinkStatusWithKyc(AuthModel authModel, String walletName, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc walletValidateOtpWithKyc) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Unlike the variant above, a null result fails here instead of sending fallback values,
        // and only the link flag and the balance are reported.
        Intrinsics.checkNotNull(walletValidateOtpWithKyc, "dataOtpValidateData");
        trackWalletEvent(authModel, "WalletLinkStatus", walletName, PairMaps.mapOf(PairKt.to("isLinkSuccess", walletValidateOtpWithKyc.isLinked()), PairKt.to("walletBalance", walletValidateOtpWithKyc.getBalance())));
    }

    public final void onWalletNumberSubmitStatus(AuthModel authModel, String walletName, boolean success, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // The success key is capitalised here, unlike isLinkSuccess and isChargeSuccess in the
        // other events, so readers of the data must use this exact key.
        trackWalletEvent(authModel, "WalletNumberSubmitStatus", walletName, PairMaps.mapOf(PairKt.to("Success", Boolean.valueOf(success)), PairKt.to("responseMessage", responseMessage)));
    }

    /**
     * Returns a new HashMap on each call, so callers may add keys to it freely. The four identity
     * keys are read from authModel each time. For example, commonParams(m, null) holds four keys
     * and commonParams(m, "R1") holds five.
     */
    public static HashMap<String, String> commonParams(AuthModel authModel, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, String> params = new HashMap<>();
        // raw view so values of any type can be stored
        Map rawParams = params;
        rawParams.put("merchantKey", authModel.getMerchantKey());
        rawParams.put("accountKey", authModel.getAccountKey());
        // getCustomer() must return non-null here, or this line throws before any event is sent.
        rawParams.put("userID", authModel.getCustomer().getId());
        rawParams.put("merchantOrderNo", authModel.getOrderNumber());
        if (txnRefNo != null) {
            rawParams.put("txnRefNo", txnRefNo);
        }
        return params;
    }

    public static void trackPaytmPaymentEnd$default(AnalyticsTracker analyticsTracker, AuthModel authModel, String status, String paymentResponse, String statusMessage, String txnRefNo, int mask) {
        String response;
        String message;
        // Bits 4, 8 and 16 stand for the third, fourth and fifth parameters: the response, the
        // message and the transaction reference. A mask of 28 forwards all three as null.
        if ((mask & 4) != 0) {
            response = null;
        } else {
            response = paymentResponse;
        }
        if ((mask & 8) != 0) {
            message = null;
        } else {
            message = statusMessage;
        }
        trackPaytmPaymentEnd(authModel, status, response, message, (mask & 16) != 0 ? null : txnRefNo);
    }

    /**
     * Only status is required. The response and message keys are left out of the map entirely, not
     * sent as null, when their arguments are null.
     */
    public static void trackPaytmPaymentEnd(AuthModel authModel, String status, String paymentResponse, String statusMessage, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Map commonParams = commonParams(authModel, txnRefNo);
        commonParams.put("paymentProcessingStatus", status);
        if (paymentResponse != null) {
            commonParams.put("paymentResponse", paymentResponse);
        }
        if (statusMessage != null) {
            commonParams.put("paymentProcessingStatusMessage", statusMessage);
        }
        Analytics.Companion tracker = Analytics.Companion;
        tracker.track("PaytmPaymentEnd", commonParams);
    }

    public final void onAmazonPayLinkStatus(AuthModel authModel, boolean linked) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // walletName is the enum constant's name. The balance and capability keys are listed with
        // null values, so this event carries the same five keys as the other link-status event.
        trackWalletEvent(authModel, "WalletLinkStatus", Wallet.AMAZONPAY.name(), PairMaps.mapOf(PairKt.to("isLinkSuccess", Boolean.valueOf(linked)), PairKt.to("walletBalance", null), PairKt.to("isDebitPossible", null), PairKt.to("isRechargePossible", null), PairKt.to("responseMessage", null)));
    }

    public final void onAmazonPayChargeOthersVerifyStatus(AuthModel authModel, boolean success) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // A true success becomes the text success and false becomes failed. Mask 8 clears the
        // transaction reference, so commonParams leaves txnRefNo out.
        trackResultEvent$default(this, authModel, success ? "success" : "failed", "AmazonPayChargeOthersVerifyStatus", null, 8);
    }

    public static void trackAmazonPayChargeBalanceStatus(AuthModel authModel, boolean hasBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map commonParams = commonParams(authModel, null);
        commonParams.put("result", "success");
        // insufficientBalance is the negation of hasBalance, stored as text, so hasBalance false
        // sends "true". result is always success, even when the balance is short.
        commonParams.put("insufficientBalance", String.valueOf(!hasBalance));
        Analytics.Companion tracker = Analytics.Companion;
        tracker.track("AmazonPayChargeBalanceStatus", commonParams);
    }

    public static void trackResultEvent$default(AnalyticsTracker analyticsTracker, AuthModel authModel, String status, String eventName, String txnRefNo, int mask) {
        // Bit 8 stands for txnRefNo, the fourth parameter.
        if ((mask & 8) != 0) {
            txnRefNo = null;
        }
        trackResultEvent(authModel, status, eventName, txnRefNo);
    }

    /**
     * Generic result event: commonParams plus a result key that holds status, sent under whatever
     * event name the caller gives.
     */
    public static void trackResultEvent(AuthModel authModel, String status, String eventName, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Map commonParams = commonParams(authModel, txnRefNo);
        commonParams.put("result", status);
        Analytics.Companion tracker = Analytics.Companion;
        tracker.track(eventName, commonParams);
    }

    public static void trackAmazonPayChargeOthersStatus(AuthModel authModel, String status, String statusMessage, String paymentResponse) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Map commonParams = commonParams(authModel, null);
        // These keys are status and statusMessage, not the paymentProcessingStatus keys of the
        // payment-end event. Optional values are omitted when null, not sent as null.
        commonParams.put("status", status);
        if (statusMessage != null) {
            commonParams.put("statusMessage", statusMessage);
        }
        if (paymentResponse != null) {
            commonParams.put("paymentResponse", paymentResponse);
        }
        Analytics.Companion tracker = Analytics.Companion;
        tracker.track("AmazonPayChargeOthersStatus", commonParams);
    }

    public final void onWalletDelinkStart(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // walletName is fixed to the enum constant's name, since this method takes no wallet
        // argument.
        trackWalletEvent$default(this, authModel, "WalletDelinkStart", Wallet.AMAZONPAY.name(), null, 8);
    }

    public static void trackAmazonPayChargeBalanceInit(AuthModel authModel, String chargeTransactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(chargeTransactionId, "chargeTransactionId");
        Analytics.Companion tracker = Analytics.Companion;
        // The charge transaction id goes through commonParams, so it arrives as txnRefNo rather
        // than under a key of its own.
        tracker.track("AmazonPayChargeBalanceInit", commonParams(authModel, chargeTransactionId));
    }

    public static void trackAmazonPayChargeOthersInit(AuthModel authModel, String transactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Analytics.Companion tracker = Analytics.Companion;
        // As above, transactionId is sent under the txnRefNo key.
        tracker.track("AmazonPayChargeOthersInit", commonParams(authModel, transactionId));
    }

    public static void trackAmazonPayLinkAuth(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Companion tracker = Analytics.Companion;
        // No transaction reference is passed, so the event carries only the four identity keys.
        tracker.track("AmazonPayLinkAuth", commonParams(authModel, null));
    }

    public static void trackPaytmPaymentInit(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Companion tracker = Analytics.Companion;
        tracker.track("PaytmPaymentInit", commonParams(authModel, null));
    }

    public static void trackPaytmPaymentStart(AuthModel authModel, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNumber, "transactionRefNumber");
        Analytics.Companion tracker = Analytics.Companion;
        // The reference number is required here and is sent as txnRefNo.
        tracker.track("PaytmPaymentStart", commonParams(authModel, transactionRefNumber));
    }

    public final void onWalletChargeStart(AuthModel authModel, String walletName, Double walletBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // walletBalance is a nullable Double and is passed on as given.
        trackWalletEvent(authModel, "WalletChargeStart", walletName, PairMaps.mapOf(PairKt.to("walletBalance", walletBalance)));
    }

    public final void onWalletChargeStatus(AuthModel authModel, String walletName, boolean success, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Each status event pairs a success flag with responseMessage; the recharge variant below
        // also adds rechargeAmount.
        trackWalletEvent(authModel, "WalletChargeStatus", walletName, PairMaps.mapOf(PairKt.to("isChargeSuccess", Boolean.valueOf(success)), PairKt.to("responseMessage", responseMessage)));
    }

    public final void onWalletRechargeStart(AuthModel authModel, String walletName, Double rechargeAmount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent(authModel, "WalletRechargeStart", walletName, PairMaps.mapOf(PairKt.to("rechargeAmount", rechargeAmount)));
    }

    public final void onWalletRechargeStatus(AuthModel authModel, String walletName, boolean success, String responseMessage, Double rechargeAmount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        trackWalletEvent(authModel, "WalletRechargeStatus", walletName, PairMaps.mapOf(PairKt.to("isRechargeSuccess", Boolean.valueOf(success)), PairKt.to("responseMessage", responseMessage), PairKt.to("rechargeAmount", rechargeAmount)));
    }

    /**
     * Shared start for wallet-creation events. walletName is always ALRALIN and is_jit_eligible
     * is a Boolean.
     */
    private final HashMap<String, Object> createWalletBaseParams(AuthModel authModel, boolean jitEligible) {
        // Keys put after baseParams replace any base keys with the same name.
        HashMap<String, Object> baseParams = baseParams(authModel);
        baseParams.put("walletName", Wallet.ALRALIN.name());
        baseParams.put("is_jit_eligible", Boolean.valueOf(jitEligible));
        return baseParams;
    }

    public final void onCreateWalletOtpLanded(AuthModel authModel, boolean jitEligible, Double winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Companion tracker = Analytics.Companion;
        HashMap<String, Object> createWalletBaseParams = createWalletBaseParams(authModel, jitEligible);
        // withdrawalAmount is read from authModel, not from an argument; winningsBalance may be
        // null.
        createWalletBaseParams.put("withdrawalAmount", authModel.getAmount());
        createWalletBaseParams.put("dream11winningsBalance", winningsBalance);
        TrackerHolder trackerHolder = TrackerHolder.INSTANCE;
        tracker.track("CreateWalletOTPLanded", createWalletBaseParams);
    }

    public final void onCreateWalletOtpInteracted(AuthModel authModel, String interaction, Boolean otpAutoRead, boolean jitEligible, Double winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Analytics.Companion tracker = Analytics.Companion;
        HashMap<String, Object> createWalletBaseParams = createWalletBaseParams(authModel, jitEligible);
        createWalletBaseParams.put("withdrawalAmount", authModel.getAmount());
        createWalletBaseParams.put("selection", interaction);
        // otpAutoRead is a nullable Boolean, so this key can be present with a null value.
        createWalletBaseParams.put("isOtpAutoRead", otpAutoRead);
        createWalletBaseParams.put("dream11winningsBalance", winningsBalance);
        TrackerHolder trackerHolder = TrackerHolder.INSTANCE;
        tracker.track("CreateWalletOTPInteracted", createWalletBaseParams);
    }

    public final void onOtpError(AuthModel authModel, boolean jitEligible, String source) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(source, "source");
        Analytics.Companion tracker = Analytics.Companion;
        HashMap<String, Object> createWalletBaseParams = createWalletBaseParams(authModel, jitEligible);
        // source is required and tells which step raised the OTP error.
        createWalletBaseParams.put("source", source);
        TrackerHolder trackerHolder = TrackerHolder.INSTANCE;
        tracker.track("OTPError", createWalletBaseParams);
    }

    public final void onCreatingWalletScreenLanded(AuthModel authModel, boolean jitEligible) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Companion tracker = Analytics.Companion;
        tracker.track("CreatingWalletScreenLanded", createWalletBaseParams(authModel, jitEligible));
    }

    public static void onCreateWalletOnboardingStatusLanded$default(AnalyticsTracker analyticsTracker, AuthModel authModel, boolean jitEligible, String wrapperOrderId, boolean success, String errorType, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus, int mask) {
        Double dreamXBalance;
        Double winnings;
        Double bonusAmount;
        // Bits 64, 128 and 256 stand for the seventh to ninth parameters, the last three balance
        // arguments. A mask of 448 forwards all three as null, while totalWalletBalance is always
        // passed through.
        if ((mask & 64) != 0) {
            dreamXBalance = null;
        } else {
            dreamXBalance = dreamXWalletBalance;
        }
        if ((mask & 128) != 0) {
            winnings = null;
        } else {
            winnings = winningsBalance;
        }
        if ((mask & 256) != 0) {
            bonusAmount = null;
        } else {
            bonusAmount = bonus;
        }
        analyticsTracker.onCreateWalletOnboardingStatusLanded(authModel, jitEligible, wrapperOrderId, success, errorType, totalWalletBalance, dreamXBalance, winnings, bonusAmount);
    }

    public final void onCreateWalletOnboardingStatusLanded(AuthModel authModel, boolean jitEligible, String wrapperOrderId, boolean success, String errorType, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Companion tracker = Analytics.Companion;
        HashMap<String, Object> createWalletBaseParams = createWalletBaseParams(authModel, jitEligible);
        createWalletBaseParams.put("totalWalletBalance", totalWalletBalance);
        createWalletBaseParams.put("dreamXwalletBalance", dreamXWalletBalance);
        createWalletBaseParams.put("bonus", bonus);
        createWalletBaseParams.put("dream11winningsBalance", winningsBalance);
        // status here is the text success or failure, whereas the interacted event below sends
        // status as a Boolean.
        createWalletBaseParams.put("status", success ? "success" : "failure");
        createWalletBaseParams.put("withdrawalAmount", authModel.getAmount());
        createWalletBaseParams.put("errorType", errorType);
        createWalletBaseParams.put("wrapperOrderId", wrapperOrderId);
        TrackerHolder trackerHolder = TrackerHolder.INSTANCE;
        tracker.track("CreateWalletOnboardingStatusLanded", createWalletBaseParams);
    }

    public static void onCreateWalletOnboardingStatusInteracted$default(AnalyticsTracker analyticsTracker, AuthModel authModel, boolean jitEligible, String selection, String wrapperOrderId, boolean success, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus, int mask) {
        Double dreamXBalance;
        Double winnings;
        Double bonusAmount;
        // Same mask layout as the landed variant: 64, 128 and 256 clear the last three balance
        // arguments.
        if ((mask & 64) != 0) {
            dreamXBalance = null;
        } else {
            dreamXBalance = dreamXWalletBalance;
        }
        if ((mask & 128) != 0) {
            winnings = null;
        } else {
            winnings = winningsBalance;
        }
        if ((mask & 256) != 0) {
            bonusAmount = null;
        } else {
            bonusAmount = bonus;
        }
        analyticsTracker.onCreateWalletOnboardingStatusInteracted(authModel, jitEligible, selection, wrapperOrderId, success, totalWalletBalance, dreamXBalance, winnings, bonusAmount);
    }

    public final void onCreateWalletOnboardingStatusInteracted(AuthModel authModel, boolean jitEligible, String selection, String wrapperOrderId, boolean success, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Analytics.Companion tracker = Analytics.Companion;
        HashMap<String, Object> createWalletBaseParams = createWalletBaseParams(authModel, jitEligible);
        createWalletBaseParams.put("selection", selection);
        createWalletBaseParams.put("wrapperOrderId", wrapperOrderId);
        // status is a Boolean here, not the success/failure text used by the landed event.
        createWalletBaseParams.put("status", Boolean.valueOf(success));
        createWalletBaseParams.put("withdrawalAmount", authModel.getAmount());
        createWalletBaseParams.put("totalWalletBalance", totalWalletBalance);
        createWalletBaseParams.put("dreamXwalletBalance", dreamXWalletBalance);
        createWalletBaseParams.put("dream11winningsBalance", winningsBalance);
        createWalletBaseParams.put("bonus", bonus);
        TrackerHolder trackerHolder = TrackerHolder.INSTANCE;
        tracker.track("CreateWalletOnboardingStatusInteracted", createWalletBaseParams);
    }
}
