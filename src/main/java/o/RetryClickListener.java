package o;

import android.view.View;

/**
 * The click listener that data binding makes for the chat window's retry expression: a click goes to
 * the binding's _internalCallbackOnClick with the expression's id.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final OnRetryClickListener listener;
    private final int sourceId;

    public RetryClickListener(OnRetryClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface OnRetryClickListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
