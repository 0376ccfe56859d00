/*
 * Supplies the MQTT 5 PINGRESP message type through a static accessor.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class PingResponses {

    public static Mqtt5MessageType pingResponse() {
        return Mqtt5MessageType.PINGRESP;
    }
}
