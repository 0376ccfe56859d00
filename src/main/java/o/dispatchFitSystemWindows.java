/*
 * Listener whose onResult ignores the result; the constructor arguments are not stored.
 */
package o;

public final class dispatchFitSystemWindows implements ValueListeners.Listener {


    @Override
    public final void onResult(Object attributes) {
    }

    public dispatchFitSystemWindows(applyCompoundDrawablesTints.Target $receiver, fixDrawable $url) {
        super();
    }
}
