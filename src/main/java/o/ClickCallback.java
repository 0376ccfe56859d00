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

    public interface Listener {
        void onClickCallback(int sourceId, View view);
    }
}
