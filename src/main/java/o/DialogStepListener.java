/*
 * Adapts the StepListener callback to StudyDialog's static handler: the constructor captures the
 * dialog with its layout and scroll views, and onResponse forwards the index, dismissed flag and
 * values along with them, dropping the question id.
 */
package o;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

/** The survey dialog's step listener: each answer goes to StudyDialog.onStepAnswered with the dialog's views. */
public final class DialogStepListener implements StepListener {
    public final StudyDialog dialog;
    public final LinearLayout layout;
    public final NestedScrollView scrollView;

    public DialogStepListener(StudyDialog dialog, LinearLayout layout, NestedScrollView scrollView) {
        this.dialog = dialog;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public void onResponse(String questionId, Integer index, boolean dismissed, List<String> values) {
        StudyDialog.onStepAnswered(dialog, layout, scrollView, index, dismissed, values);
    }
}
