/*
 * Immutable MQTT 5 publish message holding the topic, payload, QoS, retain flag, expiry interval
 * and optional MQTT 5 properties, with user properties kept by the UserPropertiesMessage
 * superclass. equals and hashCode cover the same fields plus the superclass's partial versions,
 * and toString builds on toAttributeString so subclasses can extend the text. newBuilder wraps the
 * message in a StatefulPublish, optionally resolving a topic alias first.
 */
package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5PayloadFormatIndicator;

import java.nio.ByteBuffer;
import java.util.Objects;

public class PublishMessage extends UserPropertiesMessage implements PublishData {

    private final TopicName topic;

    private final ByteBuffer payload;

    private final MqttQos qos;

    private final boolean retain;

    private final long messageExpiryInterval;

    private final Mqtt5PayloadFormatIndicator payloadFormatIndicator;

    private final Utf8Text contentType;

    private final TopicName responseTopic;

    private final ByteBuffer correlationData;

    /**
     * willDelay is passed to the superclass as the message's user properties.
     */
    public PublishMessage(
            TopicName topic, ByteBuffer payload, MqttQos qos, boolean retain, long messageExpiryInterval,
            Mqtt5PayloadFormatIndicator payloadFormatIndicator, Utf8Text contentType, TopicName responseTopic,
            ByteBuffer correlationData, UserProperties willDelay) {
        super(willDelay);
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.retain = retain;
        this.messageExpiryInterval = messageExpiryInterval;
        this.payloadFormatIndicator = payloadFormatIndicator;
        this.contentType = contentType;
        this.responseTopic = responseTopic;
        this.correlationData = correlationData;
    }

    public TopicName getTopic() {
        return topic;
    }

    public ByteBuffer getPayload() {
        return payload;
    }

    /**
     * Converts through ByteBuffers.toByteArray, while getPayload returns the buffer field itself.
     */
    @Override
    public byte[] getPayloadAsBytes() {
        return ByteBuffers.toByteArray(payload);
    }

    @Override
    public MqttQos getQos() {
        return qos;
    }

    public boolean isRetain() {
        return retain;
    }

    public long getMessageExpiryInterval() {
        return messageExpiryInterval;
    }

    public Mqtt5PayloadFormatIndicator getPayloadFormatIndicator() {
        return payloadFormatIndicator;
    }

    public Utf8Text getContentType() {
        return contentType;
    }

    public TopicName getResponseTopic() {
        return responseTopic;
    }

    public ByteBuffer getCorrelationData() {
        return correlationData;
    }

    @Override
    public Mqtt5MessageType getType() {
        return MessageTypes.publishType();
    }

    public StatefulPublish newBuilder(
            int priority,
            boolean payloadHex,
            int userProperties,
            IdentifierList payloadHexNames) {
        return new StatefulPublish(
                this, priority, payloadHex, userProperties, payloadHexNames);
    }

    /**
     * Looks up this topic's alias in the mapping, using 0 when no mapping is given, and passes
     * StatefulPublish's default identifier list.
     */
    public StatefulPublish newBuilder(
            int priority,
            boolean payloadHex,
            TopicAliasMapping messageExpiryInterval) {
        return newBuilder(priority, payloadHex, messageExpiryInterval == null ? 0 : messageExpiryInterval.aliasFor(topic), StatefulPublish.DEFAULT_IDENTIFIERS);
    }

    /**
     * Builds a new message from this one's field values and user properties; both buffers are
     * shared with this message, not duplicated.
     */
    public PublishMessage copy(PublishSource source) {
        return new PublishMessage(
                topic, payload, qos, retain, messageExpiryInterval,
                payloadFormatIndicator, contentType, responseTopic, correlationData, getUserProperties());
    }

    /**
     * Lists only what is set: null optional fields are skipped, the expiry interval is omitted
     * when it equals Long.MAX_VALUE, and buffers appear as their remaining byte count rather than
     * their contents; superclass attributes come last through StringUtil.prepend.
     */
    @Override
    protected String toAttributeString() {
        StringBuilder sb = new StringBuilder();
        sb.append("topic=").append(this.topic)
                .append(this.payload == null ? "" : ", payload=" + this.payload.remaining() + "byte")
                .append(this.qos).append(", retain=").append(this.retain)
                .append(this.messageExpiryInterval == Long.MAX_VALUE ? "" : ", messageExpiryInterval=" + this.messageExpiryInterval)
                .append(this.payloadFormatIndicator == null ? "" : ", payloadFormatIndicator=" + this.payloadFormatIndicator)
                .append(this.contentType == null ? "" : ", contentType=" + this.contentType)
                .append(this.responseTopic == null ? "" : ", responseTopic=" + this.responseTopic)
                .append(this.correlationData == null ? "" : ", correlationData=" + this.correlationData.remaining() + "byte")
                .append(StringUtil.prepend(", ", super.toAttributeString()));
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MqttPublish{").append(toAttributeString()).append('}');
        return sb.toString();
    }

    /**
     * canEqual is asked of the other object, so a subclass overriding it can refuse equality with
     * a plain PublishMessage; topic is compared without a null check and must be non-null, and
     * ByteBuffer equality compares remaining contents.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PublishMessage)) {
            return false;
        } else {
            PublishMessage that = (PublishMessage) other;
            if (!that.canEqual(this)) {
                return false;
            } else if (!this.partialEquals(that)) {
                return false;
            } else if (!this.topic.equals(that.topic)) {
                return false;
            } else if (!Objects.equals(this.payload, that.payload)) {
                return false;
            } else if (this.qos != that.qos) {
                return false;
            } else if (this.retain != that.retain) {
                return false;
            } else if (this.messageExpiryInterval != that.messageExpiryInterval) {
                return false;
            } else if (this.payloadFormatIndicator != that.payloadFormatIndicator) {
                return false;
            } else if (!Objects.equals(this.contentType, that.contentType)) {
                return false;
            } else if (!Objects.equals(this.responseTopic, that.responseTopic)) {
                return false;
            } else {
                return Objects.equals(this.correlationData, that.correlationData);
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof PublishMessage;
    }

    /**
     * Combines the superclass's partial hash with each field in the order equals checks them,
     * multiplying by 31 at each step; topic and qos are hashed directly, so both must be non-null.
     */
    @Override
    public int hashCode() {
        int result = this.partialHashCode();
        result = result * 31 + this.topic.hashCode();
        result = result * 31 + Objects.hashCode(this.payload);
        result = result * 31 + this.qos.hashCode();
        result = result * 31 + Boolean.hashCode(this.retain);
        result = result * 31 + Long.hashCode(this.messageExpiryInterval);
        result = result * 31 + Objects.hashCode(this.payloadFormatIndicator);
        result = result * 31 + Objects.hashCode(this.contentType);
        result = result * 31 + Objects.hashCode(this.responseTopic);
        return result * 31 + Objects.hashCode(this.correlationData);
    }

    /**
     * Returns the message's topic as its Topic result.
     */
    @Override
    public Topic invoke() {
        return getTopic();
    }

}
