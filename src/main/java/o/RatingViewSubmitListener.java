package o;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.RatingView;

/**
 * The rating question's close button: passes the rating view, callback and question index captured at
 * construction to RatingView.handleCloseClick.
 */
public final class RatingViewSubmitListener implements View.OnClickListener {
    public final RatingView ratingView;
    public final ResponseListener callback;
    public final Integer rating;

    public RatingViewSubmitListener(RatingView ratingView, ResponseListener modalCallback, Integer rating) {
        this.ratingView = ratingView;
        this.callback = modalCallback;
        this.rating = rating;
    }

    @Override
    public final void onClick(View it) {
        RatingView.handleCloseClick(this.ratingView, this.callback, this.rating);
    }
}
