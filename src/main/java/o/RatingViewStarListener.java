/*
 * A click listener that holds eight values fixed at construction and forwards them unchanged to
 * the static RatingView.onStarClicked on every click. All fields are final, so changing any
 * forwarded value, such as the label or the enabled flag, means creating a new listener.
 */
package o;

import android.view.View;
import android.widget.TextView;

import internal.ResponseListener;
import so.plotline.insights.Modal.RatingView;

public final class RatingViewStarListener implements View.OnClickListener {
    public final RatingView ratingView;
    public final int index;
    public final TextView label;
    public final int total;
    public final int size;
    public final boolean enabled;
    public final ResponseListener callback;
    public final Integer position;

    public RatingViewStarListener(RatingView ratingView, int index, TextView label, int total, int size, boolean enabled, ResponseListener modalCallback, Integer position) {
        this.ratingView = ratingView;
        this.index = index;
        this.label = label;
        this.total = total;
        this.size = size;
        this.enabled = enabled;
        this.callback = modalCallback;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        RatingView.onStarClicked(this.ratingView, this.index, this.label, this.total, this.size, this.enabled, this.callback, this.position);
    }
}
