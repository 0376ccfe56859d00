package internal;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.SmileyRatingView;

/**
 * A tap on one smiley of a smiley question: highlights it and submits its position
 * (SmileyRatingView.handleSmileyClick).
 */
public final class SmileyClickListener implements View.OnClickListener {
    private final SmileyRatingView view;
    private final int rating;
    private final TextView ratingTextView;
    private final int borderColor;
    private final int optionBackgroundColor;
    private final ResponseListener responseSink;
    private final Integer questionIndex;

    public SmileyClickListener(SmileyRatingView view, int rating, TextView ratingTextView, int borderColor, int optionBackgroundColor, ResponseListener responseSink, Integer questionIndex) {
        this.view = view;
        this.rating = rating;
        this.ratingTextView = ratingTextView;
        this.borderColor = borderColor;
        this.optionBackgroundColor = optionBackgroundColor;
        this.responseSink = responseSink;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        SmileyRatingView.handleSmileyClick(view, rating, ratingTextView, borderColor, optionBackgroundColor, responseSink, questionIndex);
    }
}
