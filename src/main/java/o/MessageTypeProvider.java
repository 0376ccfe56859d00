package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * Reports which MQTT 5 message type the implementing object represents.
 */
public interface MessageTypeProvider {
    Mqtt5MessageType getMessageType();
}
