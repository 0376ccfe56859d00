package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;

import io.netty.buffer.ByteBuf;

/**
 * An MQTT 5 string property as o/FieldEncoder writes the reason string (HiveMQ's MQTT 5 encoder
 * helpers, which the served client keeps package-private): the property's identifier byte, then
 * the string; a missing string is not written and takes no bytes.
 */
final class PropertyEncoding {
    private PropertyEncoding() {
    }

    static int propertyLength(MqttUtf8StringImpl string) {
        return string == null ? 0 : 1 + string.encodedLength();
    }

    static void encodeProperty(int propertyIdentifier, MqttUtf8StringImpl string, ByteBuf out) {
        if (string != null) {
            out.writeByte(propertyIdentifier);
            string.encode(out);
        }
    }
}
