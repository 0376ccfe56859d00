/*
 * Exposes why an MQTT client disconnected: the cause, the disconnect source and the client
 * configuration.
 */
package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

public interface MqttDisconnectedContext {
    Throwable getCause();

    MqttDisconnectSource getDisconnectSource();

    com.hivemq.client.mqtt.MqttClientConfig getSplashIcon();
}
