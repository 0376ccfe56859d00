/*
 * Provides two MQTT encoder bases. The outer one derives the full packet length from the content
 * length, rejects packets over the context's maximum, and writes the body into an exactly sized
 * buffer. The nested FixedTransport writes four-byte packets: a type byte, a length byte and the
 * packet identifier. Subclasses supply contentLength and writeBody, or typeCode.
 */
package o

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoderUtil
import com.hivemq.client.internal.mqtt.message.MqttMessage
import io.netty.buffer.ByteBuf

/**
 * Encodes messages into a buffer sized from the message's content length.
 */
internal abstract class LocationListenerTransport<M : MqttMessage> : MqttMessageEncoder<M>() {
    override fun encode(impl: M, context: MqttEncoderContext): ByteBuf {
        val value: Int = impl.contentLength()
        // The derived packet length, not the content length, is what gets checked against the
        // maximum and used as the buffer size.
        val size: Int = MqttMessageEncoderUtil.encodedPacketLength(value)
        if (size > context.maximumPacketSize) {
            throw MqttMessageEncoderUtil.maximumPacketSizeExceeded(impl, size, context.maximumPacketSize)
        }
        return impl.encodeBody(context, size, value)
    }

    protected fun M.encodeBody(context: MqttEncoderContext, size: Int, value: Int): ByteBuf =
        context.allocator.ioBuffer(size, size).also { writeBody(it, value) }

    
protected abstract fun M.writeBody(bytes: ByteBuf, value: Int)

    
protected abstract fun M.contentLength(): Int

    /**
     * Encodes messages of a fixed size: a type byte, a length byte and a short value.
     */
    internal abstract class FixedTransport<M : MqttMessage.WithId> : MqttMessageEncoder<M>() {
        override fun encode(impl: M, context: MqttEncoderContext): ByteBuf =
            when {
                HEADER_SIZE > context.maximumPacketSize ->
                    throw MqttMessageEncoderUtil.maximumPacketSizeExceeded(impl, HEADER_SIZE, context.maximumPacketSize)
                else ->
                    context.allocator.ioBuffer(HEADER_SIZE, HEADER_SIZE).also {
                        it.writeHeader(impl)
                    }
            }

        private fun ByteBuf.writeHeader(impl: M) {
            writeType()
            writeValue(impl)
        }

        private fun ByteBuf.writeType() {
            writeByte(typeCode())
            writeByte(FIXED_LEN)
        }

        private fun ByteBuf.writeValue(message: MqttMessage.WithId) {
            writeShort(message.packetIdentifier)
        }

        
protected abstract fun typeCode(): Int

        public companion object {
            /**
             * Two header bytes plus a two-byte packet identifier give four bytes.
             */
            private const val HEADER_SIZE: Int = 2 + Short.SIZE_BYTES

            /**
             * The remaining length: only the two identifier bytes follow the header.
             */
            private const val FIXED_LEN: Int = 2
        }
    }
}
