/*
 * Creates a new MqttDecoderException reporting a wrong return code, for decoders to throw.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

final class DecoderErrors {

    static MqttDecoderException wrongReturnCode() {
        return new MqttDecoderException("wrong return code");
    }
}
