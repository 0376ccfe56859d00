package o;

import android.net.Uri;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.NewEvents;

import java.util.LinkedHashMap;
import java.util.Map;

public interface EventTracker {
    void logFlag(String key, boolean value);
    void setUserProperty(String key);
    void logSessionStart();
    void logScreen(String key);
    void logEvent(String key);
    void logDeepLink(Uri uri);
    /**
     * Every purchase field, revenue included, is passed as a string.
     */
    void logPurchase(String id, String revenue, String currency, String receipt, String other);
    void setEnabled(boolean isOpen);

    /**
     * The payment flows' events (PaymentAnalytics): the params each one starts from, and the send
     * to the SDK's analytics client and to the app's analytics (the latter dropped while the app's services are not set up).
     */
    final class Companion {
        private Companion() {
        }

        /** The customer id goes out as "userID"; the map keeps the insertion order and may be added to. */
        public static Map<String, Object> getDefaultParams(String merchantKey, String accountKey, String customerId, String orderNumber, double amount) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("merchantKey", merchantKey);
            params.put("accountKey", accountKey);
            params.put("userID", customerId);
            params.put("merchantOrderId", orderNumber);
            params.put("amount", amount);
            return params;
        }

        public static void trackEvent(String name, Map<String, ?> params) {
            com.alralin.analytics.PaymentAnalyticsClient.Companion.trackEvent(name, params);
            if (ServiceFactory.getInstance() == null) {
                return;
            }
            NewEvents event = new NewEvents(name);
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                event.addProperty(entry.getKey(), entry.getValue());
            }
            common.Analytics.get().trackEvent(event, com.app.dream11.integration.EventTracker.IN_HOUSE);
        }
    }
}
