package o;

import android.view.View;

import so.plotline.insights.Modal.RatingView;

/**
 * Click handler that passes the rating view, callback and rating captured at construction to
 * RatingView.onSubmitClicked.
 */
public final class RatingViewSubmitListener implements View.OnClickListener {
    public final RatingView ratingView;
    public final ModalCallback callback;
    public final Integer rating;

    public RatingViewSubmitListener(RatingView ratingView, ModalCallback modalCallback, Integer rating) {
        this.ratingView = ratingView;
        this.callback = modalCallback;
        this.rating = rating;
    }

    @Override
    public final void onClick(View it) {
        RatingView.onSubmitClicked(this.ratingView, this.callback, this.rating);
    }
}
