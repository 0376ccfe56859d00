package internal;

import java.util.List;

/**
 * Takes a Plotline survey question's answer (so/plotline/insights/Modal): the question's id, its
 * index in the survey, whether the user dismissed it, and the values given (none when dismissed).
 */
public interface ResponseListener {
    void onResponse(String questionId, Integer index, boolean dismissed, List<String> values);

    /** onResponse, as the rating views call it. */
    default void submitResponse(String questionId, Integer index, boolean dismissed, List<String> values) {
        onResponse(questionId, index, dismissed, values);
    }
}
