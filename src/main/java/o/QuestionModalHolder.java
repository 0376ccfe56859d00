package o;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import so.plotline.insights.Modal.b_2;
import so.plotline.insights.Modal.c;
import so.plotline.insights.Modal.d;
import so.plotline.insights.Modal.e;
import so.plotline.insights.Modal.g;
import so.plotline.insights.Modal.h;

public class QuestionModalHolder {
    public LinearLayout modal;

    /**
     * Leaves modal null.
     */
    public QuestionModalHolder() {
    }

    /**
     * Returns null if no question type matched or no questions were given.
     */
    public LinearLayout getModal() {
        return modal;
    }

    public QuestionModalHolder(Context context, Integer widgetIndex, List<Question> questions, ModalCallback callback, Boolean isPreview) {
        // widgetIndex must be non-null and within the list's bounds, or this throws. A null list
        // or null entry leaves modal null.
        if (questions == null || questions.get(widgetIndex) == null)
            return;
        // Picks the modal view matching the question's type
        switch (questions.get(widgetIndex).type) {
            // A null type throws here, and an unlisted type leaves modal null.
            case "MCQ_SINGLE_CHOICE":
                modal = new c(context, widgetIndex, questions, callback, isPreview);
                break;
            case "MCQ_MULTIPLE_CHOICE":
                modal = new b_2(context, widgetIndex, questions, callback, isPreview);
                break;
            case "SCALE_NPS":
                modal = new g(context, widgetIndex, questions, callback, isPreview);
                break;
            case "TEXT":
                modal = new d(context, widgetIndex, questions, callback, isPreview);
                break;
            case "SMILEY_RATING":
                modal = new h(context, widgetIndex, questions, callback, isPreview);
                break;
            case "PROMPT":
                modal = new e(context, widgetIndex, questions, callback, isPreview);
                break;
        }
    }
}
