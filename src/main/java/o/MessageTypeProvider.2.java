package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MessageTypeProvider {
    /**
     * Always returns the MQTT 5 PUBREL message type.
     */
    public static Mqtt5MessageType pubRelType() {
        return Mqtt5MessageType.PUBREL;
    }
}
