/*
 * Static provider of the HiveMQ MQTT 5 UNSUBACK message type constant.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class UnsubackTypeProvider {
    public static Mqtt5MessageType unsubackType() {
        return Mqtt5MessageType.UNSUBACK;
    }
}
