package o;

/**
 * The value listeners that {@code getFirstBaselineToTopHeight} and {@code isHorizontallyScrollable}
 * ({@link valueOf}) and {@code dispatchFitSystemWindows} ({@link Listener}) implement.
 */
public interface ValueListeners {
    interface valueOf {
        void $values(Object value);
    }

    interface Listener {
        void onResult(Object result);
    }
}
