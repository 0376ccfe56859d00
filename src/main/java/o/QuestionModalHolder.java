/*
 * Builds the survey view for one question. The constructor reads the question at widgetIndex and
 * creates the modal class that matches its questionType string. It passes that class the whole
 * list, the response callback and the preview flag. getModal returns the view, or null when the
 * list or the entry is null, when the type is not one of the six listed, or when the no-argument
 * constructor was used.
 */
package o;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import app.SurveyQuestion;
import internal.ResponseListener;
import so.plotline.insights.Modal.MultiChoiceModal;
import so.plotline.insights.Modal.MultiChoiceSingleCorrectModal;
import so.plotline.insights.Modal.OpenTextModal;
import so.plotline.insights.Modal.PromptModal;
import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.Modal.SmileyRatingView;

public class QuestionModalHolder {
    /**
     * Public and mutable, so callers can read or replace it directly; getModal only returns it.
     */
    public LinearLayout modal;

    public QuestionModalHolder() {
    }

    public LinearLayout getModal() {
        return modal;
    }

    public QuestionModalHolder(Context context, Integer widgetIndex, List<SurveyQuestion> questions, ResponseListener callback, Boolean isPreview) {
        // Only a null list or a null entry returns quietly. A null widgetIndex throws
        // NullPointerException when it is unboxed, and an index outside the list throws
        // IndexOutOfBoundsException.
        if (questions == null || questions.get(widgetIndex) == null)
            return;
        // Picks the modal view matching the question's type
        switch (questions.get(widgetIndex).questionType) {
            // A String switch throws NullPointerException on a null questionType. Matching is
            // exact and case-sensitive, so "text" matches nothing and leaves modal null.
            case "MCQ_SINGLE_CHOICE":
                modal = new MultiChoiceSingleCorrectModal(context, widgetIndex, questions, callback, isPreview);
                break;
            case "MCQ_MULTIPLE_CHOICE":
                modal = new MultiChoiceModal(context, widgetIndex, questions, callback, isPreview);
                break;
            case "SCALE_NPS":
                modal = new RatingView(context, widgetIndex, questions, callback, isPreview);
                break;
            case "TEXT":
                modal = new OpenTextModal(context, widgetIndex, questions, callback, isPreview);
                break;
            case "SMILEY_RATING":
                modal = new SmileyRatingView(context, widgetIndex, questions, callback, isPreview);
                break;
            case "PROMPT":
                modal = new PromptModal(context, widgetIndex, questions, callback, isPreview);
                break;
        }
    }
}
