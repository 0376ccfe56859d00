package internal;

import android.view.View;

import so.plotline.insights.Modal.RatingView;

/**
 * The close button of a rating question: dismisses it (RatingView.handleCloseClick).
 */
public final class RatingCloseListener implements View.OnClickListener {
    private final RatingView view;
    private final ResponseListener responseSink;
    private final Integer questionIndex;

    public RatingCloseListener(RatingView view, ResponseListener responseSink, Integer questionIndex) {
        this.view = view;
        this.responseSink = responseSink;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        RatingView.handleCloseClick(view, responseSink, questionIndex);
    }
}
