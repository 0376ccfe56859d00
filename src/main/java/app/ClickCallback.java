package app;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expression (the bindings of app/):
 * it hands each click to its binding with the id of the expression, and the binding runs it.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
