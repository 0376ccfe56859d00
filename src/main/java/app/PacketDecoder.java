/*
 * Decodes one MQTT packet from a Netty buffer, given its flags and a decoder context.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

public interface PacketDecoder {
    com.hivemq.client.internal.mqtt.message.MqttMessage decode(int flags, io.netty.buffer.ByteBuf buffer, com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext context) throws MqttDecoderException;
}
