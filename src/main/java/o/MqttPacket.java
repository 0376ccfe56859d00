/*
 * Holds the four fields shared by acknowledgement packets and gives subclasses helpers for
 * toString, equals and hashCode built from them, while each subclass names its MQTT 5 message
 * type. isEqualTo and computeHashCode cover all four fields through Objects.equals and
 * Objects.hash, so a null reason code or null properties do not throw.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import java.util.Objects;

/**
 * An acknowledgement packet: its packet id, reason code R, user properties and QoS.
 */
public abstract class MqttPacket<R> {
    private final int packetId;
    private final R reasonCode;
    private final UserProperties userProperties;
    private final MqttQos qos;

    protected MqttPacket(int packetId, R reasonCode, UserProperties userProperties, MqttQos qos) {
        this.packetId = packetId;
        this.reasonCode = reasonCode;
        this.userProperties = userProperties;
        this.qos = qos;
    }

    public int getPacketId() {
        return this.packetId;
    }

    public R getReasonCode() {
        return this.reasonCode;
    }

    public UserProperties getUserProperties() {
        return this.userProperties;
    }

    public MqttQos getQos() {
        return this.qos;
    }

    public abstract Mqtt5MessageType getMessageType();

    /**
     * Example: packetId=5, reasonCode=R, qos=AT_LEAST_ONCE, with the userProperties part left out
     * entirely when that field is null.
     */
    protected String contents() {
        return "packetId=" + this.packetId + ", reasonCode=" + this.reasonCode + ", qos=" + this.qos
                + (this.userProperties == null ? "" : ", userProperties=" + this.userProperties);
    }

    /**
     * other must not be null; checking that both packets have the same class is left to the
     * subclass's equals.
     */
    protected boolean isEqualTo(MqttPacket<?> other) {
        return this.packetId == other.packetId && Objects.equals(this.reasonCode, other.reasonCode)
                && Objects.equals(this.userProperties, other.userProperties) && this.qos == other.qos;
    }

    protected int computeHashCode() {
        return Objects.hash(this.packetId, this.reasonCode, this.userProperties, this.qos);
    }
}
