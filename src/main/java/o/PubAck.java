/*
 * An MQTT 5 PUBACK message built on the HiveMQ base class that carries a packet id, a reason code,
 * a reason string and user properties. Equality, hashing and the attribute text all come from the
 * base class helpers. getType fixes the message type as PUBACK. DEFAULT_REASON_CODE exposes
 * SUCCESS as the default reason code.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.puback.Mqtt5PubAckReasonCode;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.publish.puback.Mqtt5PubAck;

public class PubAck extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubAckReasonCode> implements Mqtt5PubAck {

    public static final Mqtt5PubAckReasonCode DEFAULT_REASON_CODE = Mqtt5PubAckReasonCode.SUCCESS;

    /**
     * Every argument goes straight to the base constructor; no validation or defaulting happens
     * here.
     */
    public PubAck(final int packetId, final Mqtt5PubAckReasonCode reasonCode, final MqttUtf8StringImpl reasonString, final MqttUserPropertiesImpl userProperties) {
        super(packetId, reasonCode, reasonString, userProperties);
    }

    @Override
    public String toString() {
        // Wraps the base class attribute text in braces with a fixed prefix.
        return "MqttPubAck{" + toAttributeString() + "}";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Uses instanceof, so a subclass instance can equal a PubAck. partialEquals and
        // partialHashCode together keep equals and hashCode consistent.
        if (!(other instanceof PubAck)) {
            return false;
        }
        return partialEquals((PubAck) other);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }


    @Override
    public Mqtt5MessageType getType() {
        // A constant, so every instance reports PUBACK whatever its reason code.
        return Mqtt5MessageType.PUBACK;
    }
}
