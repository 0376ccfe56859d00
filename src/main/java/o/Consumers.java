package o;

/**
 * Consumers of one value, or of a value with its context.
 */
public final class Consumers {
    private Consumers() {
    }

    public interface Single {
        void accept(Object value);
    }

    public interface Paired {
        void accept(Object ref, ConsumerContext context);
    }
}
