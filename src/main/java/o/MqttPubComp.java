package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

public class MqttPubComp extends MqttMessageBase.WithUserProperties.WithReason.WithCodeAndId<Mqtt5PubCompReasonCode> implements PubCompMessage {

    /**
     * Reason code for a PUBCOMP that reports successful completion.
     */
    public static final Mqtt5PubCompReasonCode DEFAULT_REASON_CODE = Mqtt5PubCompReasonCode.SUCCESS;

    public MqttPubComp(final int packetIdentifier, final Mqtt5PubCompReasonCode reasonCode, final Utf8String reasonString, final LocationRequestCompat$Quality userProperties) {
        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    @Override
    public String toString() {
        return "MqttPubComp{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than an exact class check, so subclass instances can compare
        // equal.
        if (!(o instanceof MqttPubComp)) {
            return false;
        }
        // Equality and hashCode both come from the shared base fields, so the two stay consistent.
        return partialEquals((MqttPubComp) o);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getMessageType() {
        return BidiFormatter.valueOf();
    }
}
