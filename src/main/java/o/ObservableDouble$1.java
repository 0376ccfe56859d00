package o;

/**
 * The binding to one thread that {@code o/ExecutionBindings} makes for the thread that asks.
 */
public final class ObservableDouble$1 implements safeUnbox {
    public final Thread thread;

    public ObservableDouble$1(Thread thread) {
        this.thread = thread;
    }
}
