package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

public interface PacketDecoder {
    /**
     * Decodes one packet from the buffer using its flags. Decoding failures surface as
     * MqttDecoderException.
     */
    DecodedMessage decode(int flags, PacketBuffer buffer, DecoderContext context) throws MqttDecoderException;
}
