/*
 * Injectable singleton encoder for MQTT 5 PUBACK packets that supplies the fixed-header type byte
 * and the default reason code to its ShortEncoder base.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.puback.Mqtt5PubAckReasonCode;

@javax.inject.Singleton
public class PubAckPacket
extends FieldEncoder.ValueEncoder.TypedEncoder.ShortEncoder<PubAck, Mqtt5PubAckReasonCode> {
    private static final int FIXED_HEADER_FLAGS;

    @javax.inject.Inject
    PubAckPacket() {
    }

    @Override
    Mqtt5PubAckReasonCode defaultValue() {
        // The default is taken through getReasonCode, which subclasses can override.
        return this.getReasonCode();
    }

    Mqtt5PubAckReasonCode getReasonCode() {
        return PubAck.DEFAULT_REASON_CODE;
    }

    @Override
    int typeByte() {
        return FIXED_HEADER_FLAGS;
    }

    static {
        Mqtt5MessageType mqtt5MessageType = Mqtt5MessageType.PUBACK;
        // The type code goes into the upper four bits, with the flag bits zero; PUBACK code 4
        // gives 0x40.
        int flags = mqtt5MessageType.getCode() << 4;
        FIXED_HEADER_FLAGS = flags;
    }
}
