package o;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expression (as o.OnClickCallback):
 * it hands each click to its binding with the expression's id.
 */
public final class ClickListenerCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickListenerCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onClickCallback(this.mSourceId, view);
    }

    public interface Listener {
        void onClickCallback(int sourceId, View view);
    }
}
