/*
 * A single-argument consumer that keeps none of its constructor arguments; accept does nothing
 * with its value.
 */
package o;

public final class ValueConsumerPre23 implements Consumers.Single {
    public ValueConsumerPre23(EventSource.Subscriber subscriber, EventState state, EventOptions options) {
    }

    @Override // o.Consumers.Single
    public final void accept(Object obj) {
    }
}
