package o;

/**
 * The target a content consumer is made for ({@code AllCapsConsumer}, {@code StackingConsumer}); they
 * call no member of it.
 */
public interface ContentTarget {
    interface Holder {
    }
}
