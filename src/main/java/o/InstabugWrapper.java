/*
 * Keeps process-wide Instabug settings in static flags and gates its Instabug calls on them. init
 * stores four flags, and only when the master flag is true does it merge user attributes and build
 * the React Native Instabug SDK. Each is...Enabled check combines one feature flag with that
 * master flag. createInterceptor, reportNonFatal and logUserEvent each consult these checks, so
 * before init or when disabled they return null or do nothing. Captured network logs lose their
 * bodies, their response headers and selected request headers, and they gain a header derived from
 * the URL path.
 */
package o;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.bug.BugReporting;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.reactlibrary.RNInstabug;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InstabugWrapper {
    /**
     * Feature flags are written only by init and start false. Each is read through a check that
     * also requires instabugEnabled.
     */
    private static boolean crashReportingEnabled = false;
    private static boolean instabugEnabled = false;
    private static boolean networkLogsEnabled = false;
    private static boolean userEventsEnabled = false;

    public static final InstabugWrapper INSTANCE = new InstabugWrapper();

    /**
     * Attributes accumulate across init calls and are attached to every non-fatal report.
     */
    @NotNull
    private static final HashMap<String, String> userAttributes = new HashMap<>();

    private InstabugWrapper() {}

    /**
     * This is true only after an init call that set both the master flag and the crash flag.
     */
    public static final boolean isCrashReportingEnabled() {
        return instabugEnabled && crashReportingEnabled;
    }

    public static final boolean isNetworkLogsEnabled() {
        return instabugEnabled && networkLogsEnabled;
    }

    public static final String extractGraphqlOperation(@NotNull final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            if (!new Regex("(query|mutation|subscription)").containsMatchIn((CharSequence) url))
                return "";

            final String value =
                    CollectionsKt.lastOrNull(StringsKt.split(
                            (CharSequence) url,
                            new char[] {'/'},
                            false,
                            0));
            if (value == null)
                return "";

            return value;
        } catch (final Exception e) {
            return "";
        }
    }

    @Nullable
    public static final Interceptor createInterceptor() {
        if (isNetworkLogsEnabled()) {
            try {
                // Every captured log passes through sanitizeNetworkLog, and the listener hands
                // back that scrubbed snapshot.
                final NetworkLogListener listener = networkLog -> sanitizeNetworkLog(networkLog);
                return new InstabugOkhttpInterceptor(listener);
            } catch (final Throwable e) {
                // Any failure while building the interceptor gives null, just as the disabled case
                // does, so callers must handle a null result.
                return null;
            }
        }

        return null;
    }

    /**
     * This changes the given snapshot in place and returns that same object. If there are no
     * request headers, both the header removal and the graphql header are skipped.
     */
    @NotNull
    private static NetworkLogSnapshot sanitizeNetworkLog(@NotNull final NetworkLogSnapshot networkLog) {
        Intrinsics.checkNotNullParameter(networkLog, "networkLog");
        // remove request and response body
        networkLog.setRequestBody("");
        networkLog.setResponse("");
        // remove all response headers
        networkLog.setResponseHeaders(new HashMap<>());
        // remove only request headers with sensitive data
        final Map<String, String> requestHeaders = networkLog.getRequestHeaders();
        if (requestHeaders != null) {
            // Removals are made on a copy, so the map returned by getRequestHeaders is not
            // modified.
            final Map<String, String> sanitized = new HashMap<>(requestHeaders);
            sanitized.remove("a1");
            sanitized.remove("ek1");
            sanitized.remove("ek2");
            sanitized.remove("guest-id");
            sanitized.remove("Authorization");
            // Separately put the graphql operation header for every URL
            final String url = networkLog.getUrl();
            if (url != null) {
                // The header is added for every non-null URL, with the value "" when no operation
                // keyword is found.
                sanitized.put("ibg-graphql-header", extractGraphqlOperation(url));
            }
            // put back all request headers post sanitisation
            networkLog.setRequestHeaders(sanitized);
        }

        return networkLog;
    }

    public static void init(
            @NotNull final Application application,
            @NotNull final String token,
            @NotNull final InstaBugInvocationEvent invocationEvent,
            @NotNull final Map<String, String> userInfo,
            @Nullable final String codePushVersion,
            final boolean userEventsWhitelisted,
            final boolean networkLogsEnabled,
            final boolean crashReportingWhitelisted,
            final boolean instabugEnabled,
            final boolean enableShakeInvocational) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(invocationEvent, "invocationEvent");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // Flags are assigned before the master check, so a disabled call still records them, but
        // every is...Enabled check then returns false. SDK setup failures are swallowed, which
        // leaves the flags set even if the SDK did not start.
        InstabugWrapper.instabugEnabled = instabugEnabled;
        InstabugWrapper.userEventsEnabled = userEventsWhitelisted;
        InstabugWrapper.networkLogsEnabled = networkLogsEnabled;
        InstabugWrapper.crashReportingEnabled = crashReportingWhitelisted;
        if (instabugEnabled) {
            try {
                // putAll merges the new values, so keys from earlier calls remain unless a later
                // call overwrites them.
                InstabugWrapper.userAttributes.putAll(userInfo);
                final RNInstabug.Builder builder = new RNInstabug.Builder(application, token);
                builder.setInvocationEvents(invocationEvent(enableShakeInvocational));
                // A missing version is sent as the literal string "null".
                builder.setCodePushVersion(codePushVersion == null ? "null" : codePushVersion);
                builder.build();
                BugReporting.setOptions(2);
                Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
            } catch (final Throwable throwable) {
                // Instabug errors are ignored
            }
        }
    }

    private static final InstabugInvocationEvent invocationEvent(final boolean enableShakeSdkInvocation) {
        if (enableShakeSdkInvocation) {
            return InstabugInvocationEvent.SHAKE;
        } else {
            return InstabugInvocationEvent.NONE;
        }
    }

    public static final void reportNonFatal(@NotNull final Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        try {
            // This reports at CRITICAL level and passes the shared attribute map itself.
            if (isCrashReportingEnabled()) {
                CrashReporting.report(
                        new IBGNonFatalException.Builder(throwable)
                                .setUserAttributes(InstabugWrapper.userAttributes)
                                .setLevel(IBGNonFatalException.Level.CRITICAL)
                                .build());
            }
        } catch (final Throwable throwable2) {
            // Instabug errors are ignored
        }
    }

    public static final boolean isUserEventsEnabled() {
        return instabugEnabled && userEventsEnabled;
    }

    public static final void logUserEvent(@NotNull final String eventIdentifier) {
        Intrinsics.checkNotNullParameter(eventIdentifier, "eventIdentifier");
        try {
            // Nothing is logged unless both the master flag and the user-events flag were set by
            // init, and SDK errors are swallowed.
            if (isUserEventsEnabled()) {
                Instabug.logUserEvent(eventIdentifier);
            }
        } catch (final Throwable throwable) {
            // Instabug errors are ignored
        }
    }
}
