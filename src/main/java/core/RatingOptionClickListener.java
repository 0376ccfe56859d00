/*
 * Carries one rating option's view, position, label and four further values into a click handler.
 * Constructor parameters are stored under different field names, and every field is public and
 * final.
 */
package core;

import android.view.View;
import android.widget.TextView;

import internal.ResponseListener;
import so.plotline.insights.Modal.SmileyRatingView;

/**
 * Captures its arguments once and forwards them unchanged to SmileyRatingView.handleSmileyClick on every click.
 */
public final class RatingOptionClickListener implements View.OnClickListener {
    public final SmileyRatingView ratingView;
    public final int position;
    public final TextView label;
    public final int firstIndex;
    public final int lastIndex;
    public final ResponseListener action;
    public final Integer tag;

    /**
     * color is stored as firstIndex, drawableRes as lastIndex, feedbackBeacon as action and maxVal
     * as tag. onClick passes them in this same order, so the renaming does not change what the
     * handler receives.
     */
    public RatingOptionClickListener(SmileyRatingView ratingView, int position, TextView resultLabel, int color,
            int drawableRes, ResponseListener feedbackBeacon, Integer maxVal) {
        this.ratingView = ratingView;
        this.position = position;
        this.label = resultLabel;
        this.firstIndex = color;
        this.lastIndex = drawableRes;
        this.action = feedbackBeacon;
        this.tag = maxVal;
    }


    /**
     * The clicked view argument is not used.
     */
    @Override
    public final void onClick(View view) {
        SmileyRatingView.handleSmileyClick(this.ratingView, this.position, this.label, this.firstIndex,
                this.lastIndex, this.action, this.tag);
    }
}
