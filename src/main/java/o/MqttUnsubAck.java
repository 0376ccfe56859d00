/*
 * Represents an MQTT 5 UNSUBACK packet: a packet identifier, reason codes for the unsubscribed
 * topic filters, an optional reason string and user properties, all stored by the superclass.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.internal.util.StringUtil;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAck;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class MqttUnsubAck extends MqttMessageWithUserProperties.WithReason.WithCodesAndId<Mqtt5UnsubAckReasonCode> implements Mqtt5UnsubAck {
    /**
     * The superclass takes reasonString before userProperties, so the arguments are passed in a
     * different order from this constructor's.
     */
    public MqttUnsubAck(int packetIdentifier, ImmutableList<Mqtt5UnsubAckReasonCode> reasonCodes, MqttUserPropertiesImpl userProperties, MqttUtf8StringImpl reasonString) {
        super(packetIdentifier, reasonCodes, reasonString, userProperties);
    }

    @Override
    protected String toAttributeString() {
        // Produces reasonCodes=[...] followed by the superclass attributes, with
        // StringUtil.prepend adding the ", " separator in front of them.
        return new StringBuilder("reasonCodes=").append(getReasonCodes()).append(StringUtil.prepend(", ", super.toAttributeString())).toString();
    }

    @Override
    public String toString() {
        return new StringBuilder("MqttUnsubAck{").append(toAttributeString()).append("}").toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first. Otherwise only another MqttUnsubAck can be equal, and
        // partialEquals compares the inherited fields, which stays consistent with partialHashCode
        // in hashCode.
        return this == obj ? true : (obj instanceof MqttUnsubAck) && partialEquals((MqttUnsubAck) obj);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.UNSUBACK;
    }
}
