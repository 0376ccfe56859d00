/*
 * A single shared instance, plus a static helper that creates a PubRec with SUCCESS, null user
 * properties and AT_MOST_ONCE for a given packet id.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import com.hivemq.client.mqtt.datatypes.MqttQos;

public class PubRecFactory implements PubRecSource {

    public static PubRec create(final int packetId) {
        return new PubRec(packetId, Mqtt5PubRecReasonCode.SUCCESS, null, MqttQos.AT_MOST_ONCE);
    }

    public static final PubRecFactory INSTANCE = new PubRecFactory();

    private PubRecFactory() {
    }

    @Override
    public int hashCode() {
        // A constant hash; with identity-based equals and one instance, the two stay consistent.
        return Mqtt3MessageType.PUBREC.ordinal();
    }

    @Override
    public boolean equals(final Object other) {
        return this == other;
    }

    @Override
    public String toString() {
        return "MqttPubRec{}";
    }
}
