package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface BeginCondition extends MqttType {
    public static final boolean begin = initBegin();

    // Evaluated once when the interface is initialized.
    static boolean initBegin() {
        // Reading an MqttQos constant initializes that enum. The result is always true.
        MqttQos qos = MqttQos.AT_MOST_ONCE;
        return true;
    }
}
