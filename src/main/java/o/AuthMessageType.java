/*
 * Gives callers the MQTT 5 AUTH message type constant from the HiveMQ client.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class AuthMessageType {
  public static Mqtt5MessageType messageType() {
    return Mqtt5MessageType.AUTH;
  }
}
