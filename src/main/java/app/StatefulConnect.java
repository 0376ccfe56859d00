/*
 * Pairs an MQTT CONNECT message with the client identifier and the enhanced-auth data for the
 * connection. Both extras are fixed at construction, and enhancedAuth may be null. toString wraps
 * the inherited attributes and these extras in MqttStatefulConnect{...}.
 */
package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttClientIdentifierImpl;
import com.hivemq.client.internal.mqtt.message.MqttStatefulMessage;
import com.hivemq.client.internal.mqtt.message.auth.MqttEnhancedAuth;
import com.hivemq.client.internal.mqtt.message.connect.MqttConnect;

public class StatefulConnect extends MqttStatefulMessage<MqttConnect> {
    private final MqttClientIdentifierImpl clientIdentifier;
    private final MqttEnhancedAuth enhancedAuth;

    /**
     * Package-private, so instances come only from code in this package.
     */
    StatefulConnect(MqttConnect connect, MqttClientIdentifierImpl clientIdentifier, MqttEnhancedAuth enhancedAuth) {
        super(connect);
        this.clientIdentifier = clientIdentifier;
        this.enhancedAuth = enhancedAuth;
    }

    public MqttClientIdentifierImpl getClientIdentifier() {
        return this.clientIdentifier;
    }

    public MqttEnhancedAuth getEnhancedAuth() {
        return this.enhancedAuth;
    }

    @Override // MqttStatefulMessage
    protected String toAttributeString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toAttributeString());
        sb.append(", clientIdentifier=");
        sb.append(this.clientIdentifier);
        String str = "";
        // The enhanced-auth part is added only when present. With null auth the text ends right
        // after clientIdentifier=<id>; otherwise ", enhancedAuth=<value>" follows.
        sb.append(this.enhancedAuth == null ? str : new StringBuilder(", enhancedAuth=").append(this.enhancedAuth).toString());
        return sb.toString();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MqttStatefulConnect{");
        sb.append(toAttributeString());
        sb.append('}');
        return sb.toString();
    }
}
