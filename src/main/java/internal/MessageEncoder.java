package internal;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode;

/**
 * HiveMQ's MQTT 5 message encoders (package-private in the served client), under the names
 * internal/PubCompEncoder extends: an encoder of a message with user properties, with a reason, with
 * a reason code that the packet leaves out when it is the default. Only the two members that a
 * packet's encoder gives are written: its fixed header and its default reason code.
 */
public abstract class MessageEncoder {
    public abstract static class UserPropertiesEncoder extends MessageEncoder {
        public abstract static class ReasonEncoder extends UserPropertiesEncoder {
            public abstract static class ReasonCodeEncoder extends ReasonEncoder {
                abstract int fixedHeader();

                abstract Mqtt5ReasonCode defaultReasonCode();
            }
        }
    }
}
