package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class MqttUnsubAck extends MqttBaseMessage.Reasoned.WithReasonCodes<Mqtt5UnsubAckReasonCode> implements UnsubAckMessage {
    public MqttUnsubAck(int packetIdentifier, FixedList<Mqtt5UnsubAckReasonCode> reasonCodes, UserPropertyList userProperties, EncodedString reasonString) {
        super(packetIdentifier, reasonCodes, userProperties, reasonString);
    }

    @Override
    protected String attributeString() {
        // Reason codes come first, then the inherited attributes prefixed with ", ".
        return new StringBuilder("reasonCodes=").append(getReasonCodes()).append(StringHelper.prepend(", ", super.attributeString())).toString();
    }

    @Override
    public String toString() {
        return new StringBuilder("MqttUnsubAck{").append(attributeString()).append("}").toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts this class or subclasses and compares only what partialEquals covers; hashCode
        // uses the matching partialHashCode to stay consistent.
        return this == obj ? true : (obj instanceof MqttUnsubAck) && partialEquals((MqttUnsubAck) obj);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType messageType() {
        return MessageTypes.unsubAck();
    }
}
