/*
 * Returns the HiveMQ MQTT 5 message type for UNSUBSCRIBE.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class CharSequenceKt {
    public static Mqtt5MessageType messageType() {
        return Mqtt5MessageType.UNSUBSCRIBE;
    }

}
