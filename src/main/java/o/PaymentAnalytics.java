/*
 * Turns points in the PPE, Google Pay, UPI and wallet payment flows into named analytics events.
 * Most methods decode a base64 request string into an AuthModel with ExtensionsKt.asAuthModel.
 * They then ask EventTracker.Companion.getDefaultParams for a map seeded from the merchant key,
 * account key, customer id, order number and amount, add keys of their own, and pass the map to
 * EventTracker.Companion.trackEvent under a fixed event name. The UPI landing methods and
 * trackPayment take an already decoded AuthModel instead. The class keeps no state of its own, and
 * nothing here enforces an order between the Init, Start, End and Status events of one payment.
 */
package o;

import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;

/**
 * Every tracking method is static and is called on the class, not through the PaymentTracker
 * instance.
 */
public final class PaymentAnalytics implements PaymentTracker {
    /**
     * This is the single object of the class, since the constructor is private.
     */
    public static final PaymentAnalytics INSTANCE = new PaymentAnalytics();

    private PaymentAnalytics() {
    }

    /**
     * Events for PPE
     * to track PPE initialization payment
     */
    public static void trackPpePaymentInit(String base64Request) {
        // The request string is decoded again on every call, so a caller reporting several steps
        // of one payment passes the same base64Request each time.
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        // getCustomer() is dereferenced without a check, so the decoded model must carry a
        // customer or the call ends with a NullPointerException before any event is sent. The
        // returned map must accept put, because the other methods add keys to the same map.
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion.trackEvent("PpePaymentInit", paramsMap);
    }

    public static void trackPpePaymentInitStatus(String base64Request, boolean isSuccess) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Only the "result" key depends on the outcome; for example isSuccess=false sends
        // result=failed on top of the default parameters.
        if (isSuccess) {
            paramsMap.put("result", "success");
        } else {
            paramsMap.put("result", "failed");
        }

        EventTracker.Companion.trackEvent("PpePaymentInitStatus", paramsMap);
    }

    /**
     * Sends the same payload as trackPpePaymentInit, told apart only by the event name.
     */
    public static void trackPpePaymentStart(String base64Request) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion.trackEvent("PpePaymentStart", paramsMap);
    }

    public static void trackPpePaymentEnd(String base64Request, String responseData, String resultCode) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Both values are stored without an emptiness check, whereas trackUpiPaymentEnd drops
        // empty ones.
        paramsMap.put("paymentResponse", responseData);
        paramsMap.put("resultCode", resultCode);
        EventTracker.Companion.trackEvent("PpePaymentEnd", paramsMap);
    }

    public static void trackPpePaymentStatus(String base64Request, boolean isSuccess) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // The status event carries the outcome under both "status" and "result" with equal values;
        // the order of the two puts within a branch has no effect on the map.
        if (isSuccess) {
            paramsMap.put("result", "success");
            paramsMap.put("status", "success");
        } else {
            paramsMap.put("status", "failed");
            paramsMap.put("result", "failed");
        }

        EventTracker.Companion.trackEvent("PpePaymentStatus", paramsMap);
    }

    public static void trackPpeShouldShow(String base64Request, boolean shouldShow) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // The boolean is autoboxed to a Boolean, so the event holds a true or false value rather
        // than the "success"/"failed" strings used for result keys.
        paramsMap.put("shouldShow", shouldShow);
        EventTracker.Companion.trackEvent("PpeShouldShow", paramsMap);
    }

    public static void trackPpeIsAvailable(String base64Request, boolean isAvailable, String code) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        paramsMap.put("isAvailable", isAvailable);
        // The code argument is stored under the key "availabilityMessage".
        paramsMap.put("availabilityMessage", code);
        EventTracker.Companion.trackEvent("PpeIsAvailable", paramsMap);
    }

    /**
     * Events for Google Pay
     * to track Gpay initialization payment
     */
    public static void trackGPayPaymentInit(String base64Request) {
        // The Google Pay events use the same default parameters as the PPE ones and differ in
        // their event names and extra keys.
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion.trackEvent("GPayPaymentInit", paramsMap);
    }

    public static void trackGPayPaymentInitStatus(String base64Request, boolean isSuccess, String mTxnRefNo) {
        /* Default parameters: mTxnRefNo = null */
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (isSuccess) {
            paramsMap.put("result", "success");
        } else {
            paramsMap.put("result", "failed");
        }
        // Only null is tested here, so a null reference number leaves the key out but an empty
        // string is still stored. The UPI methods use TextUtils.isEmpty instead.
        if (mTxnRefNo != null) {
            paramsMap.put("txnRefNo", mTxnRefNo);
        }

        EventTracker.Companion.trackEvent("GpayPaymentInitStatus", paramsMap);
    }

    public static void trackGPayPaymentStart(String base64Request) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion.trackEvent("GPayPaymentStart", paramsMap);
    }

    public static void trackGPayPaymentEnd(String base64Request, String responseData, String resultCode) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // The response is stored under "gpayResponse", whereas the PPE and UPI end events use
        // "paymentResponse".
        paramsMap.put("gpayResponse", responseData);
        paramsMap.put("resultCode", resultCode);
        EventTracker.Companion.trackEvent("GPayPaymentEnd", paramsMap);
    }

    public static void trackGPayPaymentStatus(String base64Request, boolean isSuccess) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // As in trackPpePaymentStatus, "result" and "status" always hold the same outcome.
        if (isSuccess) {
            paramsMap.put("result", "success");
            paramsMap.put("status", "success");
        } else {
            paramsMap.put("status", "failed");
            paramsMap.put("result", "failed");
        }

        EventTracker.Companion.trackEvent("GPayPaymentStatus", paramsMap);
    }

    public static void trackGPayShouldShow(String base64Request, boolean shouldShow) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        paramsMap.put("shouldShow", shouldShow);
        EventTracker.Companion.trackEvent("GPayShouldShow", paramsMap);
    }

    /**
     * Events for UPI
     * to track upi apps available in the device
     */
    public static void trackUpiAppsAvailable(String base64Request, List<String> appsList) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // The joined app list is stored under "PSPs" as whatever CollectionFunctions.values returns; the
        // trailing arguments are passed exactly as given and should be kept together with it.
        paramsMap.put("PSPs", CollectionFunctions.values(appsList, null, null, null, 0, null, null, 63));
        EventTracker.Companion.trackEvent("UpiAppsAvailable", paramsMap);
    }

    public static void trackUpiFetchBlacklistAppsInit(String base64Request) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Carries only the default parameters; its outcome is reported separately by
        // trackUpiFetchBlacklistAppsInitStatus.
        EventTracker.Companion.trackEvent("UpiFetchBlacklistAppsInit", paramsMap);
    }

    public static void trackUpiFetchBlacklistAppsInitStatus(String base64Request, boolean isSuccess) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (isSuccess) {
            paramsMap.put("result", "success");
        } else {
            paramsMap.put("result", "failed");
        }

        EventTracker.Companion.trackEvent("UpiFetchBlacklistAppsInitStatus", paramsMap);
    }

    public static void trackUpiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
        /* Default parameters: upiAppSelected = "", upiHealth = "" */
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // upiPaymentType and isPrimaryAttempt are stored on every call. Each optional string is
        // added only when TextUtils.isEmpty is false, meaning it is neither null nor "". With the
        // noted defaults of "" for both, neither key is sent.
        paramsMap.put("upiPaymentType", upiPaymentType);
        paramsMap.put("isPrimaryAttempt", isPrimaryAttempt);
        if (!TextUtils.isEmpty(upiAppSelected)) {
            paramsMap.put("upiAppSelected", upiAppSelected);
        }
        if (!TextUtils.isEmpty(upiHealth)) {
            paramsMap.put("upiHealth", upiHealth);
        }
        EventTracker.Companion.trackEvent("UpiPaymentInit", paramsMap);
    }

    public static void trackUpiPaymentInitStatus(String base64Request, String txnRefNo, String upiPaymentType, String result) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // All three values are stored as given with no emptiness check. result is whatever string
        // the caller chooses, not the success/failed pair built from a boolean elsewhere.
        paramsMap.put("txnRefNo", txnRefNo);
        paramsMap.put("upiPaymentType", upiPaymentType);
        paramsMap.put("result", result);

        EventTracker.Companion.trackEvent("UpiPaymentInitStatus", paramsMap);
    }

    public static void trackUpiPaymentEnd(String base64Request, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        paramsMap.put("txnRefNo", txnRefNo);
        // resultCode and paymentResponse are each dropped when null or empty, so the event may
        // carry only txnRefNo plus the defaults. For example, resultCode "" with a non-empty
        // response stores paymentResponse alone.
        if (!TextUtils.isEmpty(resultCode)) {
            paramsMap.put("resultCode", resultCode);
        }
        if (!TextUtils.isEmpty(paymentResponse)) {
            paramsMap.put("paymentResponse", paymentResponse);
        }
        EventTracker.Companion.trackEvent("UpiPaymentEnd", paramsMap);
    }

    public static void trackUpiPaymentStatus(String base64Request, String upiPaymentType, String result, String status) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        paramsMap.put("upiPaymentType", upiPaymentType);
        // status is optional and is left out when null or empty, while result is stored on every
        // call.
        if (!TextUtils.isEmpty(status)) {
            paramsMap.put("status", status);
        }
        paramsMap.put("result", result);
        EventTracker.Companion.trackEvent("UpiPaymentStatus", paramsMap);
    }

    public static void trackUpiLanded(AuthModel authModel) {
        // Takes an already decoded model and skips asAuthModel, but the model must still have a
        // non-null customer for its id to be read.
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion.trackEvent("UpiLanded", paramsMap);
    }

    public static void trackUpiCollectLanded(AuthModel authModel) {
        // Identical to trackUpiLanded apart from the event name.
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventTracker.Companion.trackEvent("UpiCollectLanded", paramsMap);
    }


    /**
     * A wallet payment's outcome: the wallet, success or failure, the reason of a failure when
     * known, and the amount paid (the order's amount less any discount).
     */
    public static void trackPayment(AuthModel authModel, String paymentMode, boolean isSuccess, String failureReason, Double amount) {
        Map<String, Object> paramsMap = EventTracker.Companion.getDefaultParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        paramsMap.put("paymentMode", paymentMode);
        // Maps the flag to the same strings the other status events use: true gives "success",
        // false gives "failed".
        paramsMap.put("result", isSuccess ? "success" : "failed");
        // The reason key is added only for a non-empty failureReason, so a successful payment
        // reported with null or "" sends no reason.
        if (!TextUtils.isEmpty(failureReason)) {
            paramsMap.put("reason", failureReason);
        }
        // The boxed Double is stored exactly as passed and is not computed here, so it sits beside
        // the default amount from getDefaultParams rather than replacing it.
        paramsMap.put("paidAmount", amount);
        // Every wallet sends the same generic "PaymentStatus" event name, so the wallet is
        // distinguishable only through the paymentMode key.
        EventTracker.Companion.trackEvent("PaymentStatus", paramsMap);
    }
}
