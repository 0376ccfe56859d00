package internal;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.RatingView;

/**
 * A tap on one value of a rating question: highlights it and submits it (RatingView.handleRatingClick).
 */
public final class RatingClickListener implements View.OnClickListener {
    private final RatingView view;
    private final int rating;
    private final TextView ratingTextView;
    private final int borderColor;
    private final int optionBackgroundColor;
    private final boolean isNps;
    private final ResponseListener responseSink;
    private final Integer questionIndex;

    public RatingClickListener(RatingView view, int rating, TextView ratingTextView, int borderColor, int optionBackgroundColor, boolean isNps, ResponseListener responseSink, Integer questionIndex) {
        this.view = view;
        this.rating = rating;
        this.ratingTextView = ratingTextView;
        this.borderColor = borderColor;
        this.optionBackgroundColor = optionBackgroundColor;
        this.isNps = isNps;
        this.responseSink = responseSink;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        RatingView.handleRatingClick(view, rating, ratingTextView, borderColor, optionBackgroundColor, isNps, responseSink, questionIndex);
    }
}
