/*
 * Returns the MQTT 5 SUBACK message type constant from the HiveMQ client.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class SubackTypeProvider {
    public static Mqtt5MessageType getSubackType() {
        return Mqtt5MessageType.SUBACK;
    }
}
