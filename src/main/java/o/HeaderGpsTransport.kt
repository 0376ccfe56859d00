/*
 * Encodes any message as the same two-byte PINGREQ fixed header, built once in the companion
 * object. Each encode returns a retained duplicate over the shared bytes, with its own indices.
 */
package o

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext
import com.hivemq.client.internal.mqtt.message.MqttMessage
import io.netty.buffer.ByteBuf
import io.netty.buffer.ByteBufAllocator as NetBufferAllocator
import javax.inject.Inject as InjectConstructor
import javax.inject.Singleton as SingleInstance

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType

/**
 * Encodes a PINGREQ packet by handing out duplicates of one preencoded buffer.
 */
@SingleInstance
public open class HeaderGpsTransport @InjectConstructor internal constructor() : GpsTransport<MqttMessage>() {

  override fun encode(impl: MqttMessage, context: MqttEncoderContext): ByteBuf = this.header()

  
protected open fun header(): ByteBuf = HEADER.retainedDuplicate()

  public companion object {
    private val HEADER: ByteBuf =
        NetBufferAllocator.DEFAULT.ioBuffer(HEADER_SIZE)
            .writeByte(Mqtt5MessageType.PINGREQ.code shl SHIFT)
            .writeByte(0)
  }
}

private const val HEADER_SIZE = 2

private const val SHIFT = 4
