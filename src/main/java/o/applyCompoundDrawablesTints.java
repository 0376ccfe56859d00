package o;

/**
 * What the listeners of {@link ValueListeners} are made for: an {@link Instrument}
 * ({@code getFirstBaselineToTopHeight}, {@code isHorizontallyScrollable}) or a {@link Target}
 * ({@code dispatchFitSystemWindows}); they call no member of them.
 */
public interface applyCompoundDrawablesTints {
    interface Instrument {
    }

    interface Target {
    }
}
