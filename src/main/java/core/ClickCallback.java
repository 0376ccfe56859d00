package core;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expression, in the bindings of core/: each click goes to the binding's handleClick with the expression's id.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener.handleClick(this.mSourceId, view);
    }

    public interface Listener {
        void handleClick(int sourceId, View view);
    }
}
