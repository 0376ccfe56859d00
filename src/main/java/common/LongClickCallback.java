package common;

import android.view.View;

/**
 * The long-click listener that data binding makes for a long-click expression, in the bindings of common/: the binding's handleLongClick runs it and says whether it was consumed.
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
        return this.mListener.handleLongClick();
    }

    public interface Listener {
        boolean handleLongClick();
    }
}
