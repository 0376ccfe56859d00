package core;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.h;

/**
 * Captures its arguments once and forwards them unchanged to h.Instrument on every click.
 */
public final class RatingOptionClickListener implements View.OnClickListener {
    public final h ratingView;
    public final int position;
    public final TextView label;
    public final int firstIndex;
    public final int lastIndex;
    public final FeedbackBeacon action;
    public final Integer tag;

    public RatingOptionClickListener(h ratingView, int position, TextView resultLabel, int color,
            int drawableRes, FeedbackBeacon feedbackBeacon, Integer maxVal) {
        this.ratingView = ratingView;
        this.position = position;
        this.label = resultLabel;
        // color is stored as firstIndex and drawableRes as lastIndex; onClick passes them in this
        // constructor order.
        this.firstIndex = color;
        this.lastIndex = drawableRes;
        this.action = feedbackBeacon;
        this.tag = maxVal;
    }


    @Override
    public final void onClick(View view) {
        h.Instrument(this.ratingView, this.position, this.label, this.firstIndex,
                this.lastIndex, this.action, this.tag);
    }
}
