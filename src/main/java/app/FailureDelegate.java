/*
 * Adapts a Play services failure listener to a FailureCallback by calling handleFailure with no
 * arguments, so the exception is dropped.
 */
package app;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureDelegate implements OnFailureListener {
    public final FailureCallback adapter;

    public FailureDelegate(FailureCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFailure(Exception e) {
        this.adapter.handleFailure();
    }
}
