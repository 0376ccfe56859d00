package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * The message type of PUBREC packets.
 */
final class PubRecMessageTypes {
    private PubRecMessageTypes() {
    }

    static Mqtt5MessageType get() {
        return Mqtt5MessageType.PUBREC;
    }
}
