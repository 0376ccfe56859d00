package o;

import com.hivemq.client.mqtt.MqttVersion;

public class MqttComponentImpl implements MqttComponent {
    private MqttComponentImpl() {
    }

    // MQTT 3.1.1 gets its own component; every other version gets this one
    public static MqttVersionComponent create(MqttClientConfig config, ClientDependencies dependencies, ClientOptions options) {
        if (config.getMqttVersion() == MqttVersion.MQTT_3_1_1) {
            return Mqtt311Component.create(config, dependencies, options);
        }
        // A new instance is returned on each call, and the private constructor makes create() the
        // only way to obtain one.
        return new MqttComponentImpl();
    }
}
