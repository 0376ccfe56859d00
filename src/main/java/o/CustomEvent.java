/*
 * Holds an event name with a JSON object of properties, built either directly or by parsing a
 * received JSON message.
 */
package o;

import org.json.JSONObject;

public class CustomEvent {
    public String eventName;
    public JSONObject properties = new JSONObject();

    public CustomEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public CustomEvent(JSONObject receivedMessage) {
        try {
            this.eventName = receivedMessage.getString("eventName");
            if(receivedMessage.has("properties")){
                // Without a properties key the field keeps its empty JSONObject; a missing
                // eventName is printed and leaves eventName null.
                this.properties = receivedMessage.getJSONObject("properties");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
