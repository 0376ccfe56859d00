/*
 * An MQTT PUBREL message view. create builds a PubRelPacket with the given packet id, a success
 * reason code and empty properties. Equality is by identity, and hashCode is the PUBREL ordinal.
 */
package app;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class PubRelView implements PubRelMessage {
    public static PubRelPacket create(int packetId) {
        return new PubRelPacket(packetId, Mqtt5PubRelReasonCode.SUCCESS, null, MessageProperties.EMPTY);
    }

    @Override
    public int hashCode() {
        return Mqtt3MessageType.PUBREL.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubRel{}";
    }
}
