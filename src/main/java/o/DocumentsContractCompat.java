/*
 * A self-typed fluent builder that collects a reason code, a session expiry interval, user and
 * response properties, and a QoS, then produces a PacketState. Setters validate their input and
 * return self(), so chained calls keep the concrete subclass type. It starts from field defaults
 * or copies every field from an existing PacketState. Only reasonCode, sessionExpiryInterval and
 * responseProperties have setters. The builder is not consumed by build, so it can produce several
 * packets.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;
import com.hivemq.client.mqtt.datatypes.MqttQos;

public abstract class DocumentsContractCompat<B extends DocumentsContractCompat<B>> {
    private Mqtt5DisconnectReasonCode reasonCode = PacketState.DEFAULT_REASON_CODE;
    /**
     * -1 is the starting value when nothing is copied; the setter replaces it only with a value
     * accepted by ValueChecks.mustBeValidInterval.
     */
    private long sessionExpiryInterval = -1L;
    private UserProperties userProperties;
    private UserProperties responseProperties;
    private MqttQos qos = MqttQos.AT_MOST_ONCE;

    DocumentsContractCompat() {
    }

    /**
     * Copies all five fields, so a build() with no setter calls yields a packet with the same
     * values.
     */
    DocumentsContractCompat(final PacketState packet) {
        reasonCode = packet.getReasonCode();
        sessionExpiryInterval = packet.getExpiryInterval();
        userProperties = packet.getUserProperties();
        responseProperties = packet.getResponseProperties();
        qos = packet.getQos();
    }

    /**
     * Each subclass returns itself, typed as B, so setters defined here can be chained without
     * casts.
     */
    abstract B self();


    public B reasonCode(final Mqtt5DisconnectReasonCode reasonCode) {
        this.reasonCode = ValueChecks.mustNotBeNull(reasonCode, "Reason Code");
        return self();
    }


    public B sessionExpiryInterval(long sessionExpiryInterval) {
        this.sessionExpiryInterval = ValueChecks.mustBeValidInterval(
                sessionExpiryInterval,
                "Session expiry interval"
        );
        return self();
    }


    /**
     * The string passes through StringChecks.mustBeValidUTF8, and its return value is what gets
     * stored.
     */
    public B responseProperties(String value) {
        this.responseProperties = StringChecks.mustBeValidUTF8(value);
        return self();
    }


    /**
     * Reads the current field values on each call, so setters used between builds change only
     * later packets.
     */
    public PacketState build() {
        return new PacketState(
                reasonCode,
                sessionExpiryInterval,
                userProperties,
                responseProperties,
                qos
        );
    }

    public static class Default extends DocumentsContractCompat {

        public Default() {
        }

        Default(final PacketState packet) {
            super(packet);
        }

        DocumentsContractCompat.Default asDefault() {
            return this;
        }

        @Override
        DocumentsContractCompat self() {
            // Returns this through asDefault(), which is what every setter hands back.
            return asDefault();
        }
    }


}
