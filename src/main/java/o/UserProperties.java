package o;

import com.hivemq.client.mqtt.mqtt5.datatypes.Mqtt5UserProperties;

/**
 * The user properties of an MQTT 5 packet (HiveMQ's Mqtt5UserProperties).
 */
public interface UserProperties extends Mqtt5UserProperties {
}
