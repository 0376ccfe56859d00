/*
 * Reports an MQTT 5 message type. pubRelType returns the PUBREL type directly.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public interface MessageTypeProvider {
    Mqtt5MessageType getMessageType();

    public static Mqtt5MessageType pubRelType() {
        return Mqtt5MessageType.PUBREL;
    }
}
