/*
 * Represents an MQTT subscribe message, as its toString label shows. It pairs a subscriptions
 * collection with the message identifier that setCounter holds. valueOf wraps this message in a
 * getCertificates along with a chunked length and a subscription identifier. Equality and hashing
 * combine superclass state with the subscriptions.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public class convertToByteArrayList extends setCounter implements unicodeWrap {
    private final SelfDestructiveThread$2<FontRequest> subscriptions;

    public convertToByteArrayList(SelfDestructiveThread$2<FontRequest> subscriptions, LocationRequestCompat$Quality messageIdentifier) {
        super(messageIdentifier);
        this.subscriptions = subscriptions;
    }

    public SelfDestructiveThread$2<FontRequest> getSubscriptions() {
        return this.subscriptions;
    }

    public getCertificates valueOf(int chunkedLength, int subscriptionIdentifier) {
        return new getCertificates(this, chunkedLength, subscriptionIdentifier);
    }

    @Override
    protected String Instrument() {
        // Lists the subscriptions first, then appends whatever submit.values builds from the
        // separator and the superclass's own description.
        return "subscriptions=" + this.subscriptions + submit.values(", ", super.Instrument());
    }

    @Override
    public String toString() {
        return "MqttSubscribe{" + Instrument() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof convertToByteArrayList)) {
            return false;
        }
        convertToByteArrayList that = (convertToByteArrayList) o;
        // Both the superclass comparison and the subscriptions must match; either differing makes
        // the messages unequal.
        if ($values(that) && this.subscriptions.equals(that.subscriptions)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the superclass hash by 31 before adding the subscriptions' hash, covering the
        // same two parts that equals checks.
        return (InstrumentAction() * 31) + this.subscriptions.hashCode();
    }

    @Override
    public Mqtt5MessageType w_() {
        return markAfter.Instrument();
    }
}
