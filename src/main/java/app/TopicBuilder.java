/*
 * Fluent builder with a self-referencing type: withTopic returns the QoS step type, and withQos
 * returns that same type.
 */
package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface TopicBuilder<C extends TopicBuilder.QosStep<C>> {

    public interface QosStep<C extends QosStep<C>> extends TopicBuilder<C> {
        C withQos(MqttQos mqttQos);
    }

    C withTopic(String str);
}
