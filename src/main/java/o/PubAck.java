package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.puback.Mqtt5PubAckReasonCode;
import com.hivemq.client.mqtt.datatypes.MqttQos;

public class PubAck extends MqttPacket<Mqtt5PubAckReasonCode> implements PubAckPacket {

    /**
     * Default reason code is SUCCESS.
     */
    public static final Mqtt5PubAckReasonCode DEFAULT_REASON_CODE = Mqtt5PubAckReasonCode.SUCCESS;

    public PubAck(final int packetId, final Mqtt5PubAckReasonCode reasonCode, final UserProperties userProperties, final MqttQos qos) {
        super(packetId, reasonCode, userProperties, qos);
    }

    @Override
    public String toString() {
        return "MqttPubAck{" + contents() + "}";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Uses instanceof, so a subclass instance can equal a PubAck. isEqualTo and
        // computeHashCode together keep equals and hashCode consistent.
        if (!(other instanceof PubAck)) {
            return false;
        }
        return isEqualTo((PubAck) other);
    }

    @Override
    public int hashCode() {
        return computeHashCode();
    }


    @Override
    public Mqtt5MessageType getMessageType() {
        return PubAckMessageTypes.get();
    }
}
