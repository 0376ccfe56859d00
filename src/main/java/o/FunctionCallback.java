package o;

import kotlin.Unit;

/**
 * The click lambda that data binding makes for a layout's click expression given to a lambda-taking
 * adapter: it hands the click to its binding with the expression's id.
 */
public final class FunctionCallback implements NoArgCallback {
    final Listener mListener;
    final int mSourceId;

    public FunctionCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        this.mListener.invokeCallback();
        return Unit.INSTANCE;
    }

    public interface Listener {
        CallbackResult invokeCallback();
    }
}
