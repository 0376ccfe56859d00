/*
 * Builds a PubRec whose packet id comes from a provider. The other fields have no setters and stay
 * at SUCCESS, null user properties and AT_MOST_ONCE.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import com.hivemq.client.mqtt.datatypes.MqttQos;

public class PubRecBuilder {

    private final PacketIdProvider packetIdProvider;
    private Mqtt5PubRecReasonCode reasonCode = PubRec.DEFAULT_REASON_CODE;
    private UserProperties userProperties;
    private MqttQos qos = MqttQos.AT_MOST_ONCE;

    public PubRecBuilder(final PacketIdProvider packetIdProvider) {
        this.packetIdProvider = packetIdProvider;
    }

    public PacketIdProvider getPacketIdProvider() {
        return packetIdProvider;
    }

    public PubRec build() {
        // Asks the provider for an id on each call, so repeated builds can get different ids.
        return new PubRec(packetIdProvider.getPacketId(), reasonCode, userProperties, qos);
    }
}
