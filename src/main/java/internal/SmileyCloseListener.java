package internal;

import android.view.View;

import so.plotline.insights.Modal.SmileyRatingView;

/**
 * The close button of a smiley question: dismisses it (SmileyRatingView.handleCloseClick).
 */
public final class SmileyCloseListener implements View.OnClickListener {
    private final SmileyRatingView view;
    private final ResponseListener responseSink;
    private final Integer questionIndex;

    public SmileyCloseListener(SmileyRatingView view, ResponseListener responseSink, Integer questionIndex) {
        this.view = view;
        this.responseSink = responseSink;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        SmileyRatingView.handleCloseClick(view, responseSink, questionIndex);
    }
}
