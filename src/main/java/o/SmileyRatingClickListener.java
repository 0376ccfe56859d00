package o;

import android.view.View;

import so.plotline.insights.Modal.h;

/**
 * Holds the view, callback and index so every click passes the same three values.
 */
public final class SmileyRatingClickListener implements View.OnClickListener {
    public final ModalCallback callback;
    public final Integer index;
    public final h ratingView;

    public SmileyRatingClickListener(h smileyRatingView, ModalCallback modalCallback,
                              Integer num) {
        this.ratingView = smileyRatingView;
        this.callback = modalCallback;
        this.index = num;
    }

    @Override
    public final void onClick(View view) {
        h.valueOf(this.ratingView, this.callback, this.index);
    }
}
