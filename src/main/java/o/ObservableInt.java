package o;

/**
 * A cancellation handler: called with the cause of a cancellation as a one-argument function
 * ({@code FutureCancellingHandler}), which hands it to {@link #valueOf}.
 */
abstract class ObservableInt implements kotlin.jvm.functions.Function1<Object, Object> {
    public abstract void valueOf(Throwable cause);
}
