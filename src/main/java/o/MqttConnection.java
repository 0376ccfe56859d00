package o;

import com.hivemq.client.mqtt.MqttClientState;

/**
 * An MQTT client connection and its state.
 */
public interface MqttConnection {
    MqttClientState getClientState();
}
