/*
 * Contract for types that report the current HiveMQ MqttClientState through state().
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public interface MqttClientStateSource {
  public MqttClientState state();
}
