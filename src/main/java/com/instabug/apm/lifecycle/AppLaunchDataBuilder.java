/*
 * Builds an AppLaunchCacheModel from the stage timestamps held by an AppLaunchDataRepository,
 * choosing the measured span and the attribute set by the launch type "cold", "hot" or "warm". No
 * model is built unless an ACTIVITY_START stage exists, because every type ends its duration
 * there. Attribute maps are layered: hot yields activity-start values plus "eal_mus" when enabled,
 * warm adds activity-creation values, and cold adds app-creation values on top. Any other type
 * string still returns a model, holding only the screen name and type.
 */
package com.instabug.apm.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.cache.model.AppLaunchCacheModel;
import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.AppLaunchStageTimestamps;

import java.util.HashMap;
import java.util.Map;

import o.CollectionFactory;

public final class AppLaunchDataBuilder implements AppLaunchEventsProvider {

    @Nullable
    @Override
    public AppLaunchCacheModel buildAppLaunchData(@NonNull String screenName,
                                                  @NonNull String type,
                                                  @NonNull AppLaunchDataRepository appLaunchDataRepository) {
        Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps = appLaunchDataRepository.getAppLaunchStages();
        Map<AppLaunchStage, AppLaunchStageTimestamps> mutableStages = CollectionFactory.toMutableMap(timestamps);

        // Returning null here means the caller gets no model at all, rather than one with empty
        // timings.
        if (mutableStages.get(AppLaunchStage.ACTIVITY_START) == null) {
            return null;
        }

        AppLaunchCacheModel appLaunchCacheModel = new AppLaunchCacheModel();
        appLaunchCacheModel.setScreenName(screenName);
        appLaunchCacheModel.setType(type);

        // An unmatched type falls through without a default branch, leaving start time, duration
        // and attributes unset on the returned model.
        switch (type) {
            case "cold":
                fillColdStart(appLaunchCacheModel, mutableStages, appLaunchDataRepository);
                break;
            case "hot":
                fillHotStart(appLaunchCacheModel, mutableStages, appLaunchDataRepository);
                break;
            case "warm":
                fillWarmStart(appLaunchCacheModel, mutableStages, appLaunchDataRepository);
                break;
        }
        return appLaunchCacheModel;
    }

    private void fillColdStart(@NonNull AppLaunchCacheModel appLaunchCacheModel,
                               @NonNull Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps,
                               @NonNull AppLaunchDataRepository appLaunchDataRepository) {
        setColdStartTimings(appLaunchCacheModel, timestamps.get(AppLaunchStage.APP_CREATION), timestamps.get(AppLaunchStage.ACTIVITY_START));

        appLaunchCacheModel.setAttributes(buildColdStartAttributes(timestamps, appLaunchDataRepository));
    }

    /**
     * Shared by all three launch types, each passing a different first stage. The start is the
     * first stage's getStartMicros. The duration is ACTIVITY_START's getEndTime minus the first
     * stage's getStartTime: for a start time of 1000 and an end time of 1600, it is 600. If either
     * stage is missing, both fields stay unset.
     */
    private void setColdStartTimings(@NonNull AppLaunchCacheModel appLaunchCacheModel,
                                     @Nullable AppLaunchStageTimestamps appCreation,
                                     @Nullable AppLaunchStageTimestamps activityStart) {
        if (appCreation != null && activityStart != null) {
            appLaunchCacheModel.setStartTime(appCreation.getStartMicros());
            appLaunchCacheModel.setDuration(activityStart.getEndTime() - appCreation.getStartTime());
        }
    }

    @NonNull
    private Map<String, String> buildColdStartAttributes(@NonNull Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps,
                                                         @NonNull AppLaunchDataRepository appLaunchDataRepository) {
        // Starting from the warm map, which itself starts from the hot map, gives cold launches
        // all six stage keys plus the optional "eal_mus".
        Map<String, String> attrs = buildWarmStartAttributes(timestamps, appLaunchDataRepository);


        AppLaunchStageTimestamps appCreation = timestamps.get(AppLaunchStage.APP_CREATION);

        // A missing stage is written as "0" rather than leaving the key out, so the key set
        // depends only on the type.
        attrs.put("ap_on_c_mus_st", String.valueOf(appCreation != null ? appCreation.getStartMicros() : 0L));
        attrs.put("ap_on_c_mus", String.valueOf(appCreation != null ? appCreation.getDurationMicros() : 0L));

        return attrs;
    }

    private void fillHotStart(@NonNull AppLaunchCacheModel appLaunchCacheModel,
                              @NonNull Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps,
                              @NonNull AppLaunchDataRepository appLaunchDataRepository) {
        // Passing ACTIVITY_START as both stages makes a hot launch span only that stage: from its
        // start time to its end time.
        setColdStartTimings(appLaunchCacheModel, timestamps.get(AppLaunchStage.ACTIVITY_START), timestamps.get(AppLaunchStage.ACTIVITY_START));

        appLaunchCacheModel.setAttributes(buildHotStartAttributes(timestamps, appLaunchDataRepository));
    }

    @NonNull
    private Map<String, String> buildHotStartAttributes(@NonNull Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps,
                                                        @NonNull AppLaunchDataRepository appLaunchDataRepository) {
        // A fresh map on each call lets the warm and cold builders add their keys to it directly.
        Map<String, String> attrs = new HashMap<>();

        AppLaunchStageTimestamps activityStart = timestamps.get(AppLaunchStage.ACTIVITY_START);

        attrs.put("ac_on_st_mus_st", String.valueOf(activityStart != null ? activityStart.getStartMicros() : 0L));
        attrs.put("ac_on_st_mus", String.valueOf(activityStart != null ? activityStart.getDurationMicros() : 0L));

        if (appLaunchDataRepository.isEalEnabled()) {
            // The value is always the constant "0"; the key is present only when the repository
            // reports the flag enabled.
            attrs.put("eal_mus", "0");
        }

        return attrs;
    }

    private void fillWarmStart(@NonNull AppLaunchCacheModel appLaunchCacheModel,
                               @NonNull Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps,
                               @NonNull AppLaunchDataRepository appLaunchDataRepository) {

        // Warm launches are measured from the start of ACTIVITY_CREATION to the end of
        // ACTIVITY_START, so no timing is set when creation is missing.
        setColdStartTimings(appLaunchCacheModel, timestamps.get(AppLaunchStage.ACTIVITY_CREATION), timestamps.get(AppLaunchStage.ACTIVITY_START));

        appLaunchCacheModel.setAttributes(buildWarmStartAttributes(timestamps, appLaunchDataRepository));
    }


    @NonNull
    private Map<String, String> buildWarmStartAttributes(@NonNull Map<AppLaunchStage, AppLaunchStageTimestamps> timestamps,
                                                         @NonNull AppLaunchDataRepository appLaunchDataRepository) {
        Map<String, String> attrs = buildHotStartAttributes(timestamps, appLaunchDataRepository);

        AppLaunchStageTimestamps activityCreation = timestamps.get(AppLaunchStage.ACTIVITY_CREATION);

        attrs.put("ac_on_c_mus_st", String.valueOf(activityCreation != null ? activityCreation.getStartMicros() : 0L));
        attrs.put("ac_on_c_mus", String.valueOf(activityCreation != null ? activityCreation.getDurationMicros() : 0L));

        return attrs;
    }
}
