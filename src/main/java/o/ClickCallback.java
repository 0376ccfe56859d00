package o;

import android.view.View;

/**
 * The click listener that data binding makes for a click expression, as the chat message bindings
 * of o/ name it: each click goes to the binding's onClickCallback with the expression's id.
 */
public class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onClickCallback(this.mSourceId, view);
    }

    /**
     * The bindings implement the click under one of two names: onClickCallback, or onCallbackClick
     * (the other-user message with a reply), to which the first hands on.
     */
    public interface Listener {
        default void onClickCallback(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
        }
    }
}
