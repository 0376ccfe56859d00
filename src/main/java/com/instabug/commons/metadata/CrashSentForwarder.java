/*
 * Forwards each crash-sent notification to the user-supplied OnCrashSentCallback from the commons
 * locator, as a task posted to the IO pool. The configuration flag and the callback are both
 * looked up when the task runs, not when onCrashSent is called. Any Throwable from the lookups or
 * from the user's callback is logged and does not propagate.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.configurations.CrashConfigurations;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

/**
 * Forwards crash-sent notifications to the user's crash metadata callback from
 * {@link CommonsLocator#getUserCrashMetadataCallback()}, when the crash configurations allow it.
 *
 * Runs on the IO thread pool.
 */
public final class CrashSentForwarder implements OnCrashSentCallback {

    public static final CrashSentForwarder INSTANCE = new CrashSentForwarder();

    private CrashSentForwarder() {
    }

    private CrashConfigurations getCrashConfigurations() {
        return CrashLocator.getCrashConfigurations();
    }

    private OnCrashSentCallback getUserCrashMetadataCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetaData) {
        // onCrashSent returns at once; the user callback runs later on a pool thread, so callers
        // must not expect it to have run.
        PoolProvider.postIOTask(() -> {
            try {
                // A disabled metadata callback flag ends the task without calling anything.
                final CrashSentForwarder forwarder = getCrashConfigurations().isMetadataCallbackEnabled() ? INSTANCE : null;
                if (forwarder == null) {
                    return;
                }
                final OnCrashSentCallback callback = forwarder.getUserCrashMetadataCallback();
                if (callback == null) {
                    return;
                }
                callback.onCrashSent(crashMetaData);
            } catch (Throwable e) {
                InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", e);
            }
        });
    }

}
