/*
 * Lets callers subscribe to named keys and routes incoming JSON key/value objects to them.
 * register appends to the listener list held by SdkState. dispatch turns each incoming object into
 * string values, then gives every registration only the keys it asked for.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueListenerRegistration {

    public Listener listener;
    public List<String> keys;

    public ValueListenerRegistration(List<String> keys, Listener handler) {
        this.listener = handler;
        this.keys = keys;
    }

    /**
     * Register a listener for the keys list
     *
     * @param registration Registration holding the keys and the listener
     */
    public static void register(ValueListenerRegistration registration) {
        SdkState sdkInstance = SdkState.getInstance();
        // Appends without checking for duplicates, so registering the same object twice means two
        // deliveries.
        sdkInstance.getValueListeners().add(registration);
    }

    /**
     * Dispatches the incoming values to the registered listeners whose keys they contain
     *
     * @param event Incoming key/value object
     */
    public static void dispatch(JSONObject event) {
        // Skips the JSON walk entirely when no listener is registered.
        if (SdkState.getInstance().getValueListeners().size() == 0) {
            return;
        }

        Map<String, String> incomingValues = new HashMap<>();
        Iterator<String> register = event.keys();
        while (register.hasNext()) {
            String key = register.next();
            try {
                // A key whose value getString cannot return as a string is dropped silently.
                incomingValues.put(key, event.getString(key));
            } catch (JSONException ignored) {
            }
        }

        for (ValueListenerRegistration registration : SdkState.getInstance().getValueListeners()) {
            Map<String, String> returnMap = new HashMap<>();
            for (String key : registration.keys) {
                if (incomingValues.containsKey(key)) {
                    returnMap.put(key, incomingValues.get(key));
                }
            }

            // A listener is called only when at least one of its keys arrived.
            if (returnMap.keySet().size() > 0) {
                try {
                    // Errors from one listener are printed and do not stop delivery to the rest.
                    registration.listener.onValues(returnMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface Listener {
        void onValues(Map<String, String> values);
    }
}
