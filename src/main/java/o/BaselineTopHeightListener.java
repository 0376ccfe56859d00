package o;

/**
 * Neither constructor argument is kept, and accept does nothing with the value it receives.
 */
public final class BaselineTopHeightListener implements ContentReceiver.Listener {
    public BaselineTopHeightListener(TimeWindows.TimeWindow timeWindow, DrawableHelper drawableHelper) {
    }

    @Override // o.ContentReceiver.Listener
    public final void accept(Object obj) {
    }
}
