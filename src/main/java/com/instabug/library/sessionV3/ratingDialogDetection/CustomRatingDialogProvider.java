/*
 * Records when the app called a custom rating dialog API, then tags rating dialog data, a JSON
 * string, with a "csr" mode. recordRatingRequest and reset run on the supplied executor and set or
 * clear customDialogInvokedAt, a microsecond timestamp, while applyRateMode reads it on the
 * caller's thread. All three accesses lock on the provider. A request is recorded only when v3
 * sessions, rate detection and custom rating are enabled, the app data provider is ready and a
 * current session exists. applyRateMode adds mode 2 when more than the cooldown has passed since
 * the request and mode 1 otherwise. It leaves the data unchanged when nothing is recorded, a
 * feature is off or JSON handling fails.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import androidx.annotation.NonNull;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.sessionV3.manager.SessionStateStore;
import com.instabug.library.sessionV3.providers.AppDataProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.extenstions.LogExtensions;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CustomRatingDialogProvider implements RatingModeProvider {
    private final AppDataProvider appDataProvider;
    private final RateDetectionConfigurations rateDetectionConfigurations;
    private final SessionConfigurations sessionConfigurations;
    private final Executor executor;
    /**
     * Null means no request recorded since construction or the last completed reset; every read
     * and write holds the provider's lock.
     */
    private Long customDialogInvokedAt;


    public CustomRatingDialogProvider(@NonNull AppDataProvider appDataProvider, @NonNull RateDetectionConfigurations rateDetectionConfigurations,
                                      @NonNull SessionConfigurations sessionConfigurations, @NonNull Executor executor) {
        this.appDataProvider = appDataProvider;
        this.rateDetectionConfigurations = rateDetectionConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        this.executor = executor;
    }

    @Override
    public synchronized String applyRateMode(long timestampMicros, String dataToAppendTo) {
        // The feature flags are checked again at apply time, so turning a feature off after a
        // request was recorded stops the tagging.
        if (customDialogInvokedAt != null && canShowCustomRatingDialog()) {
            int mode = resolveRateMode(timestampMicros);
            String updated = addCsrToData(dataToAppendTo, mode);
            // Falls back to the input when the helper returns null, which happens only when the
            // input was null and the JSON step failed.
            return updated != null ? updated : dataToAppendTo;
        }
        return dataToAppendTo;
    }

    @Override
    public void reset() {
        // Runs asynchronously, so an applyRateMode call made just after reset may still see the
        // old timestamp.
        executor.execute(() -> clearInvocation(CustomRatingDialogProvider.this));
    }

    @Override
    public void recordRatingRequest(long timestampMicros) {
        // The timestamp is captured now but stored later on the executor, only if the conditions
        // in recordInvocation hold at that time.
        executor.execute(() -> recordInvocation(CustomRatingDialogProvider.this, timestampMicros));
    }

    private final boolean canShowCustomRatingDialog() {
        return sessionConfigurations.isV3SessionEnabled() && rateDetectionConfigurations.isEnabled() && rateDetectionConfigurations.isCustomRatingEnabled();
    }

    // Returns the data with the "csr" mode added, or the original data if that fails
    private final String addCsrToData(String data, int csrValue) {
        try {
            // Null data starts from an empty object, giving {"csr":mode}; text that is not a JSON
            // object throws and is handled by the catch below.
            JSONObject json = data != null ? new JSONObject(data) : null;
            json = ensureJsonObject(json);
            json.put("csr", csrValue);
            return json.toString();
        } catch (Throwable exception) {
            // A failure is both reported through InstabugCore and logged, and the original data is
            // returned so the caller's payload is not lost.
            String errorMessage = GenericExtKt.constructErrorMessage("Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data", exception);
            InstabugCore.reportError(exception, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, exception);
            return data;
        }
    }

    private final JSONObject ensureJsonObject(JSONObject json) {
        return json != null ? json : new JSONObject();
    }

    private final int resolveRateMode(long dialogUsedTimestamp) {
        // 2 when the cooldown has passed and 1 when it has not; the worked numbers are in
        // hasCooldownElapsed.
        return (this.hasCooldownElapsed(dialogUsedTimestamp) ? 2 : 1);
    }

    private final boolean hasCooldownElapsed(long timestampMicros) {
        Long invokedAt = customDialogInvokedAt;
        // A null invokedAt would count from zero, but applyRateMode only calls this after checking
        // that the field is non-null.
        long cooldownDelta = timestampMicros - (invokedAt != null ? invokedAt.longValue() : 0L);
        // The microsecond difference is compared with getCooldownMillis() converted to microseconds;
        // e.g. invoked at 1,000,000 and applied at 1,200,000 with 100 gives 200,000 > 100,000, so mode 2.
        // Equal values give mode 1.
        return cooldownDelta > TimeUnit.MILLISECONDS.toMicros(rateDetectionConfigurations.getCooldownMillis());
    }

    private static final void recordInvocation(CustomRatingDialogProvider provider, long timestampMicros) {
        // These conditions are checked before the lock is taken; only the write itself is
        // synchronized.
        if (provider.canShowCustomRatingDialog() && provider.appDataProvider.isReady()
                && SessionStateStore.INSTANCE.getCurrentSession() != null) {
            synchronized (provider) {
                provider.customDialogInvokedAt = timestampMicros;
            }
            LogExtensions.logVerbose("Custom Ratting Dialog API is invoked at " + timestampMicros, null, false, 3, null);
        }

    }

    private static final void clearInvocation(CustomRatingDialogProvider provider) {
        synchronized (provider) {
            // Locks the same provider monitor as applyRateMode, so a concurrent apply sees either
            // the old timestamp or null.
            provider.customDialogInvokedAt = null;
        }
    }
}
