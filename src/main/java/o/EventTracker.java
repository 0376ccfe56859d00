package o;

import android.net.Uri;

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
}
