package common;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expression (as o.OnClickCallback):
 * it hands each click to its binding with the expression's id.
 */
public final class BindingClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public BindingClickCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onBindingClick(this.mSourceId, view);
    }

    public interface Listener {
        void onBindingClick(int sourceId, View view);
    }
}
