package o;

import com.hivemq.client.internal.mqtt.handler.subscribe.MqttSubscriptionFlow;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscribe;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;

class MqttSubscribeWithFlow extends MqttSubOrUnsubWithFlow {
    private final MqttSubscriptionFlow<MqttSubAck> items;
    /**
     * Pairs a subscribe message and an integer index with a subscription flow typed for subscribe
     * acknowledgements; the overridden accessor returns that flow.
     */
    final MqttSubscribe source;
    final int index;

    MqttSubscribeWithFlow(MqttSubscribe source, int index, MqttSubscriptionFlow<MqttSubAck> items) {
        this.source = source;
        this.index = index;
        this.items = items;
    }

    @Override
    MqttSubscriptionFlow<MqttSubAck> getMatchScore() {
        return items;
    }
}
