package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** Measures how long the keyboard was up on an activity (null when no time was measured). */
public interface RatingDialogTracker {
    Long getDuration();

    void reset();

    void attachToActivity(Activity activity);
}
