package o;

/**
 * The click listener that data binding makes for a layout's click expression: {@link ClickCallback}.
 */
public final class ClickListenerCallback extends ClickCallback {
    public ClickListenerCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends ClickCallback.Listener {
    }
}
