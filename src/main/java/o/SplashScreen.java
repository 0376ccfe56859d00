/*
 * Contract reporting a HiveMQ MqttClientState and handing out a companion MqttClientStateSource.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public interface SplashScreen {
  public MqttClientState state();

  public MqttClientStateSource companion();
}
