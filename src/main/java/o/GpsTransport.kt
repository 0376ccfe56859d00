package o

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext as EncodeContext
import com.hivemq.client.internal.mqtt.message.MqttMessage as Message
import io.netty.buffer.ByteBuf as NetBuffer

/**
 * Encodes a [Message] of type [M] into a [NetBuffer].
 */
public abstract class GpsTransport<M : Message> {
    /**
     * The cast is not checked here, so callers must pass a message of type M.
     */
    @Suppress("UNCHECKED_CAST")
    fun encodeUnchecked(impl: Message, context: EncodeContext): NetBuffer =
        encode(
            impl as M,
            context,
        )

    protected abstract fun encode(impl: M, context: EncodeContext): NetBuffer
}
