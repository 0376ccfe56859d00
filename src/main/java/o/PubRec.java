/*
 * A PUBREC packet on MqttPacket carrying a packet id, a reason code, user properties and a QoS.
 * equals and hashCode delegate to the inherited isEqualTo and computeHashCode, and toString wraps
 * contents(). DEFAULT_REASON_CODE supplies SUCCESS to builders.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import com.hivemq.client.mqtt.datatypes.MqttQos;

public class PubRec extends MqttPacket<Mqtt5PubRecReasonCode> implements PubRecPacket {

    public static final Mqtt5PubRecReasonCode DEFAULT_REASON_CODE = Mqtt5PubRecReasonCode.SUCCESS;

    public PubRec(final int packetId, final Mqtt5PubRecReasonCode reasonCode, final UserProperties userProperties, final MqttQos qos) {
        super(packetId, reasonCode, userProperties, qos);
    }

    @Override
    public String toString() {
        return "MqttPubRec{" + contents() + "}";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PubRec)) {
            return false;
        }
        return isEqualTo((PubRec) other);
    }

    @Override
    public int hashCode() {
        return computeHashCode();
    }

    @Override
    public Mqtt5MessageType getMessageType() {
        // The type comes from PubRecMessageTypes.get() at call time rather than from a constant
        // here.
        return PubRecMessageTypes.get();
    }
}
