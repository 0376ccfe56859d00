/*
 * Exposes the MQTT 5 message type of a PUBREC packet.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * A PUBREC packet.
 */
public interface PubRecPacket {
    Mqtt5MessageType getMessageType();
}
