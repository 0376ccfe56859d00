/*
 * Adapts an MqttConnection to ClientStateProvider by forwarding each client-state query to the
 * wrapped connection.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public class FontRequestAsync implements ClientStateProvider
{
    private final MqttConnection delegate;
    
    public FontRequestAsync(final MqttConnection delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public MqttClientState getClientState() {
        return this.delegate.getClientState();
    }
}
