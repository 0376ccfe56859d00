/*
 * Represents an MQTT 5 PUBCOMP packet, holding a packet identifier, reason code, reason string and
 * user properties in the HiveMQ base class. Equality and hashing delegate to the base class's
 * partialEquals and partialHashCode. The instanceof check restricts equality to other MqttPubComp
 * objects.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubComp;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

public class MqttPubComp extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubCompReasonCode> implements Mqtt5PubComp {

    /**
     * SUCCESS is exposed as the default reason code.
     */
    public static final Mqtt5PubCompReasonCode DEFAULT_REASON_CODE = Mqtt5PubCompReasonCode.SUCCESS;

    public MqttPubComp(final int packetIdentifier, final Mqtt5PubCompReasonCode reasonCode, final MqttUtf8StringImpl reasonString, final MqttUserPropertiesImpl userProperties) {
        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    @Override
    public String toString() {
        // The base class supplies the attribute text placed between the braces.
        return "MqttPubComp{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MqttPubComp)) {
            return false;
        }
        return partialEquals((MqttPubComp) o);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        // Always reports the PUBCOMP message type.
        return Mqtt5MessageType.PUBCOMP;
    }
}
