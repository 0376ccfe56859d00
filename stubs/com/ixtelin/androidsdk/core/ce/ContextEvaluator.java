// Stand-in for the Ixtelin SDK's context evaluator (the SDK is not served), for SurveyActivity and IxtelinSDK: how
// often each survey was shown to the user (kept in the SDK's preferences "ixtelin_surveys"), and whether it may show
// again (fewer shows than its campaign's max_shows).
package com.ixtelin.androidsdk.core.ce;

import android.content.Context;
import android.content.SharedPreferences;

import o.ContextProvider;

public final class ContextEvaluator {
    private static final ContextEvaluator INSTANCE = new ContextEvaluator();

    private ContextEvaluator() {
    }

    public static ContextEvaluator getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return ContextProvider.getContext().getSharedPreferences("ixtelin_surveys", Context.MODE_PRIVATE);
    }

    public synchronized void updateShowCount(String surveyId) {
        preferences().edit().putInt(surveyId, getShowCount(surveyId) + 1).apply();
    }

    public int getShowCount(String surveyId) {
        return preferences().getInt(surveyId, 0);
    }

    public boolean canShow(String surveyId, int maxShows) {
        return getShowCount(surveyId) < maxShows;
    }
}
