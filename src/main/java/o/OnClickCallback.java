package o;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expression: it hands each click
 * to its binding with the id of the expression, and the binding runs the expression.
 */
public final class OnClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    /**
     * The bindings name the method the click reaches either way: those that take
     * onCallbackClick get it through _internalCallbackOnClick.
     */
    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
        }
    }
}
