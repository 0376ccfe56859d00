package app;

import java.util.HashMap;

/**
 * Gets the properties of a notification's payload when it is clicked.
 */
public interface NotificationClickCallback {
    void onNotificationClickedPayloadReceived(HashMap<String, Object> properties);
}
