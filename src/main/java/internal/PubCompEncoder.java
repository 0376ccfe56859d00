/*
 * Encodes MQTT 5 PUBCOMP packets by giving a shared reason-code encoder the parts it needs: the
 * fixed header byte that carries the PUBCOMP type, and the default reason code from MqttPubComp.
 * The injector creates one instance through the package-private constructor.
 */
package internal;

import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PubCompEncoder extends MessageEncoder.UserPropertiesEncoder.ReasonEncoder.ReasonCodeEncoder {
    // PUBCOMP packet type in the upper four bits of the fixed header
    private static final int FLAGS = (Mqtt5MessageType.PUBCOMP.getCode() << 4);

    @Override // internal.MessageEncoder.UserPropertiesEncoder.ReasonEncoder.ReasonCodeEncoder
    int fixedHeader() {
        return FLAGS;
    }

    /**
     * Package-private so that instances come from the injector, which keeps one per scope because
     * of the Singleton annotation.
     */
    @Inject
    PubCompEncoder() {
    }

    @Override // internal.MessageEncoder.UserPropertiesEncoder.ReasonEncoder.ReasonCodeEncoder
    Mqtt5ReasonCode defaultReasonCode() {
        return getReasonCode();
    }

    Mqtt5PubCompReasonCode getReasonCode() {
        return MqttPubComp.DEFAULT_REASON_CODE;
    }
}
