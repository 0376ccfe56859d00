/*
 * Only makes MqttPubRel's constructor public. It adds no state or behaviour, and every argument
 * passes unchanged to the superclass.
 */
package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRel;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

/**
 * HiveMQ's PUBREL packet: packet id, reason code, reason string and user properties.
 */
public class PubRelPacket extends MqttPubRel {
    /**
     * packetId links this PUBREL to the QoS 2 publish it releases. No argument is checked here.
     */
    public PubRelPacket(int packetId, Mqtt5PubRelReasonCode reasonCode, MqttUtf8StringImpl reasonString, MqttUserPropertiesImpl userProperties) {
        super(packetId, reasonCode, reasonString, userProperties);
    }
}
