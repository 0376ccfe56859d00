package o;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.SmileyRatingView;

/**
 * The smiley question's close button: holds the view, callback and index so every click passes the
 * same three values to SmileyRatingView.handleCloseClick.
 */
public final class SmileyRatingClickListener implements View.OnClickListener {
    public final ResponseListener callback;
    public final Integer index;
    public final SmileyRatingView ratingView;

    public SmileyRatingClickListener(SmileyRatingView smileyRatingView, ResponseListener modalCallback,
                              Integer num) {
        this.ratingView = smileyRatingView;
        this.callback = modalCallback;
        this.index = num;
    }

    @Override
    public final void onClick(View view) {
        SmileyRatingView.handleCloseClick(this.ratingView, this.callback, this.index);
    }
}
