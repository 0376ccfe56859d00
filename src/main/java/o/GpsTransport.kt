/*
 * Lets callers that hold a plain MqttMessage use a typed encoder. encodeUnchecked casts the
 * message to M and passes it, with the context, to the subclass's encode.
 */
package o

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext
import com.hivemq.client.internal.mqtt.message.MqttMessage
import io.netty.buffer.ByteBuf

/**
 * Encodes a [MqttMessage] of type [M] into a [ByteBuf].
 */
public abstract class GpsTransport<M : MqttMessage> {
    @Suppress("UNCHECKED_CAST")
    fun encodeUnchecked(impl: MqttMessage, context: MqttEncoderContext): ByteBuf =
        encode(
            impl as M,
            context,
        )

    protected abstract fun encode(impl: M, context: MqttEncoderContext): ByteBuf
}
