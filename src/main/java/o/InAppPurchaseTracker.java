/*
 * Logs in-app purchases once the billing wrapper is available and ready. init returns early unless
 * MotionHelperInterface.InstrumentAction yields a value for the billing Purchase class name and a
 * BillingClientWrapper instance exists. It then, if the ready flag is set, queries either purchase
 * history or current purchases of type "inapp". Both callbacks end in sendPurchases, which logs
 * the collected purchase and product details and then empties the purchase map. Every method
 * returns at once when CrashShield has disabled this class and hands any Throwable to CrashShield
 * instead of letting it escape.
 */
package o;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * In-app purchase tracking.
 *
 * @see BillingClientWrapper
 */
public final class InAppPurchaseTracker {
    public static final InAppPurchaseTracker INSTANCE = new InAppPurchaseTracker();

    private InAppPurchaseTracker() {
    }

    public static final void init(Context context) {
        if (CrashShield.isDisabled(InAppPurchaseTracker.class)) {
            return;
        }
        try {
            // A null context throws here and is caught below, so init never throws to its caller.
            Intrinsics.checkNotNullParameter(context, "context");

            MotionHelperInterface motionHelperInterface = MotionHelperInterface.$values;
            if (MotionHelperInterface.InstrumentAction("com.android.billingclient.api.Purchase") == null) {
                return;
            }

            BillingClientWrapper wrapper = BillingClientWrapper.companion.getInstance(context);
            if (wrapper == null) {
                return;
            }

            BillingClientWrapper.Companion companion = BillingClientWrapper.companion;
            // When the wrapper is not ready nothing is queried and no callback runs.
            if (BillingClientWrapper.Companion.getReadyFlag().get()) {
                PurchaseLogger purchaseLogger = PurchaseLogger.INSTANCE;
                // The PurchaseLogger setting decides between the history query and the
                // current-purchases query.
                if (PurchaseLogger.isHistoryQueryEnabled()) {
                    wrapper.queryPurchaseHistory("inapp", () -> syncPurchases());
                } else {
                    wrapper.queryPurchases("inapp", () -> syncPurchasesOnce());
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, InAppPurchaseTracker.class);
        }
    }

    /**
     * Completion callback for the history query, running sendPurchases under the same CrashShield
     * guard.
     */
    private static final void syncPurchases() {
        if (CrashShield.isDisabled(InAppPurchaseTracker.class)) {
            return;
        }
        try {
            InAppPurchaseTracker.INSTANCE.sendPurchases();
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, InAppPurchaseTracker.class);
        }
    }

    /**
     * Completion callback for the current-purchases query, also running sendPurchases.
     */
    private static final void syncPurchasesOnce() {
        if (CrashShield.isDisabled(InAppPurchaseTracker.class)) {
            return;
        }
        try {
            InAppPurchaseTracker.INSTANCE.sendPurchases();
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, InAppPurchaseTracker.class);
        }
    }

    private final void sendPurchases() {
        if (CrashShield.isDisabled(this)) {
            return;
        }
        try {
            PurchaseLogger purchaseLogger = PurchaseLogger.INSTANCE;
            BillingClientWrapper.Companion companion = BillingClientWrapper.companion;
            Map<String, JSONObject> purchaseDetails = BillingClientWrapper.Companion.getPurchaseDetails();
            BillingClientWrapper.Companion companion2 = BillingClientWrapper.companion;
            // Purchase details are paired with the product details gathered by the wrapper.
            PurchaseLogger.logPurchases(purchaseDetails, BillingClientWrapper.Companion.getProductDetails());
            BillingClientWrapper.Companion companion3 = BillingClientWrapper.companion;
            // Emptying the map after logging means a later call logs only details added since.
            BillingClientWrapper.Companion.getPurchaseDetails().clear();
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
        }
    }


}
