package o;

/**
 * What content consumers implement: {@code AllCapsConsumer} and {@code StackingConsumer} take each
 * received piece of content through {@link Listener#accept}.
 */
public interface ContentReceiver {
    interface Listener {
        void accept(Object contentInfo);
    }
}
