/*
 * A two-argument consumer whose accept ignores both arguments and does nothing.
 */
package o;

public final class ValueConsumerPre16 implements Consumers.Paired {
    @Override // o.Consumers.Paired
    public final void accept(Object ref, ConsumerContext context) {
    }
}
