/*
 * Gathers the settings of one MQTT subscription through chained setters and turns them into a
 * Subscription in build(). Each setter stores its value and returns self(), so a subclass keeps
 * its own type while chaining. QoS and retain handling start at the Subscription defaults, and no
 * local and retain as published start false.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public abstract class AbstractSubscribeBuilder<B extends AbstractSubscribeBuilder<B>> {

    private SubscriptionTopicFilter topicFilter;
    private MqttQos qos = Subscription.DEFAULT_QOS;
    private boolean noLocal = false;
    private Mqtt5RetainHandling retainHandling = Subscription.DEFAULT_RETAIN_HANDLING;
    private boolean retainAsPublished = false;

    AbstractSubscribeBuilder() {}

    public B withTopicFilter(String topicFilter) {
        this.topicFilter = SubscriptionTopicFilter.of(topicFilter);
        return self();
    }

    public B withQos(MqttQos qos) {

        this.qos = Validation.notNull(qos, "QoS");
        return self();
    }

    public Subscription build() {
        Validation.notNull(topicFilter, "Topic filter");
        // The check fails only when the filter is shared and no local is true, so build() rejects
        // that combination before any Subscription is created.
        Validation.check(!topicFilter.isShared() || !noLocal,
                "It is a Protocol Error to set no local to true on a Shared Subscription.");

        return new Subscription(topicFilter, qos, noLocal, retainHandling, retainAsPublished);
    }

    abstract B self();

    public static class Builder
            extends AbstractSubscribeBuilder implements SubscriptionBuilder {

        public Builder() {
        }

        @Override
        AbstractSubscribeBuilder self() {
            // Returns this same instance, so chained calls keep changing one builder.
            return builder();
        }

        @Override
        public SubscriptionBuilderSteps.Complete topicFilter(String topicFilter) {
            // The cast relies on withTopicFilter returning this Builder, which implements
            // SubscriptionBuilder.
            return (SubscriptionBuilderSteps.Complete) super.withTopicFilter(topicFilter);
        }

        @Override
        public SubscriptionBuilderSteps.Complete qos(MqttQos qos) {
            return (SubscriptionBuilderSteps.Complete) super.withQos(qos);
        }

        AbstractSubscribeBuilder.Builder builder() {
            return this;
        }
    }
}
