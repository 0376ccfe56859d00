package o;

import android.view.View;

/**
 * The long-click listener that data binding makes for a long-click expression: the binding's
 * onLongClickCallback runs it and says whether the long click was consumed.
 */
public final class LongClickCallback implements View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public LongClickCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.mListener.onLongClickCallback();
    }

    public interface Listener {
        boolean onLongClickCallback();
    }
}
