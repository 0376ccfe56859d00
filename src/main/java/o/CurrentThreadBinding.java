package o;

/**
 * The binding to one thread that {@code o/ExecutionBindings} makes for the thread that asks.
 */
public final class CurrentThreadBinding implements ThreadBinding {
    public final Thread thread;

    public CurrentThreadBinding(Thread thread) {
        this.thread = thread;
    }
}
