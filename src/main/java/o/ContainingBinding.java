package o;

public abstract class ContainingBinding extends TaskDispatcher implements DelayScheduler {

    /**
     * Subclasses cannot call this directly and must go through the byte constructor.
     */
    private ContainingBinding() {}

    @Override
    public DisposableTask schedule(long millis, Runnable callback,
                                   ExecutionContext executionContext) {
        // Scheduling is always delegated to the fallback implementation.
        return DelayScheduler.Fallback.schedule(millis, callback, executionContext);
    }

    // The marker argument only distinguishes this constructor from the private one.
    public ContainingBinding(byte marker) {
        this();
    }

}
