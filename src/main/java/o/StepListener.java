package o;

import java.util.List;

import internal.ResponseListener;

/**
 * Hears a survey step's answer (o/StudyDialog): the question views give it as a ResponseListener, the
 * thank-you view as its OnSelectedListener ("thankyou", the index, dismissed, no values), which is the
 * same answer.
 */
public interface StepListener extends ResponseListener, OnSelectedListener {
    @Override
    default void onSelected(String action, Integer assetId, Boolean isMedia, List<String> categories) {
        onResponse(action, assetId, isMedia != null && isMedia, categories);
    }
}
