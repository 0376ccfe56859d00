package o;

import com.hivemq.client.mqtt.MqttClientState;

/**
 * Tells the state of an MQTT client.
 */
public interface ClientStateProvider {
    MqttClientState getClientState();
}
