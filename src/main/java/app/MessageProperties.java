package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

/**
 * User properties of MQTT packets; EMPTY is HiveMQ's empty set.
 */
final class MessageProperties {
    static final MqttUserPropertiesImpl EMPTY = MqttUserPropertiesImpl.NO_USER_PROPERTIES;

    private MessageProperties() {
    }
}
