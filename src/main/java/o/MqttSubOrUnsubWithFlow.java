package o;

import com.hivemq.client.internal.mqtt.handler.subscribe.MqttSubscriptionFlow;

/**
 * A SUBSCRIBE or UNSUBSCRIBE waiting for its acknowledgement with the flow that is told of it
 * (HiveMQ's MqttSubOrUnsubWithFlow, which the served client keeps package-private), as
 * o/MqttSubscribeWithFlow extends it.
 */
abstract class MqttSubOrUnsubWithFlow {
    abstract MqttSubscriptionFlow<?> getMatchScore();
}
