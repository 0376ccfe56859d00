/*
 * A single-argument consumer whose constructor and accept ignore their arguments and do nothing.
 */
package o;

public final class ValueConsumer implements Consumers.Single {
    public ValueConsumer(EventSource.Subscriber subscriber, int i) {
    }

    @Override // o.Consumers.Single
    public final void accept(Object obj) {
    }
}
