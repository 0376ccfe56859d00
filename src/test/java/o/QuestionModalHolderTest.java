/*
 * Builds a QuestionModalHolder from the sample survey questions and checks which modal it picks. A
 * single-choice question yields a MultiChoiceSingleCorrectModal whose tapped option's value
 * reaches the answer callback. An unrecognised question type yields no modal at all.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import app.SurveyQuestion;
import internal.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import so.plotline.insights.Modal.MultiChoiceSingleCorrectModal;
import so.plotline.insights.OptionModals.SingleCorrectOptionView;

@RunWith(RobolectricTestRunner.class)
public class QuestionModalHolderTest {

    @Test
    public void singleChoiceQuestionAnswersWithTheTappedOption() {
        Context context = RuntimeEnvironment.getApplication();
        List<List<String>> answers = new ArrayList<>();
        List<SurveyQuestion> questions = SurveyQuestion.sample();

        LinearLayout modal = new QuestionModalHolder(context, 0, questions,
                (questionId, index, dismissed, values) -> answers.add(values), false).getModal();

        assertTrue(modal instanceof MultiChoiceSingleCorrectModal);
        LinearLayout options = modal.findViewById(R.id.options_layout);
        assertEquals(4, options.getChildCount());
        ((SingleCorrectOptionView) options.getChildAt(2)).optionLayout.performClick();
        // Advances the main looper by 500 ms so any answer the click posts, delayed or not,
        // reaches the callback before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList(Collections.singletonList("option3")), answers);
    }

    @Test
    public void unknownQuestionTypeGivesNoModal() {
        SurveyQuestion question = SurveyQuestion.sample().get(0);
        // Only the type changes and the rest of the sample question stays as it was, so the null
        // comes from the type alone.
        question.questionType = "RANKING";
        assertNull(new QuestionModalHolder(RuntimeEnvironment.getApplication(), 0,
                Collections.singletonList(question), (id, index, dismissed, values) -> { }, false).getModal());
    }
}
