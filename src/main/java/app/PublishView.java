/*
 * Wraps a PublishPacket as a read-only PublishMessage that exposes the topic, QoS and retain flag,
 * and offers static helpers that build packets and their stateful forms. from casts a
 * GenericPublish to PublishPacket, so it accepts only inputs of that concrete type. Equality and
 * hashing delegate to the wrapped packet, so two views over equal packets are equal.
 */
package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;

import java.nio.ByteBuffer;
import io.reactivex.functions.Function;

public class PublishView implements PublishMessage {

    static {
        Function<GenericPublish, PublishMessage> mapper = PublishView::from;
    }

    private final PublishPacket publish;

    public static PublishPacket createPublish(
            TopicImpl topic,
            ByteBuffer payload,
            MqttQos qos,
            boolean retain) {
        // Only topic, payload, QoS and retain come from the caller; the other constructor
        // arguments are fixed constants or null.
        return new PublishPacket(
                topic, payload, qos, retain, Long.MAX_VALUE, null, null, null, null,
                PublishProperties.DEFAULT);
    }

    public static StatefulPublish createStatefulPublish(
            PublishPacket publishBuilder,
            int identifier,
            boolean duplicate) {
        // The packet identifier and duplicate flag come from the caller. The third argument is
        // fixed at 0, and the identifiers are StatefulPublish.DEFAULT_IDENTIFIERS.
        return publishBuilder.createStateful(
                identifier, duplicate, 0, StatefulPublish.DEFAULT_IDENTIFIERS);
    }

    private PublishView(PublishPacket publish) {
        this.publish = publish;
    }

    public static PublishView from(GenericPublish mqttPublish) {
        return new PublishView((PublishPacket) mqttPublish);
    }

    public static PublishView of(
            PublishPacket mqtt5Publish) {
        return new PublishView(mqtt5Publish);
    }

    public Topic getTopic() {
        return publish.getTopic();
    }

    public MqttQos getQos() {
        return publish.getQos();
    }

    public boolean isRetain() {
        return publish.isRetain();
    }

    private String describe() {
        final StringBuilder description = new StringBuilder();
        description.append("topic=").append(getTopic());
        // A null payload adds nothing. Otherwise only the count of bytes remaining in the buffer
        // is shown, such as payload=5byte for five remaining bytes, so the payload contents never
        // appear in the string.
        description.append(publish.getPayloadBuffer() == null ? "" : ", payload=" + publish.getPayloadBuffer().remaining() + "byte");
        description.append(", qos=").append(getQos()).append(", retain=").append(isRetain());
        return description.toString();
    }


    @Override
    public String toString() {
        return "MqttPublish{" + describe() + '}';
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PublishView)) return false;
        final PublishView that = (PublishView) obj;
        return this.publish.equals(that.publish);
    }

    @Override
    public int hashCode() {
        return publish.hashCode();
    }
}
