package com.instabug.library.util.extenstions;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;
import runtime.Result;

/** kotlin.Result helpers of the SDK, for its Java files. */
public final class ResultExt {
    private ResultExt() {
    }

    /**
     * The result's value, or the default when it is a failure, which is logged under the tag (and
     * reported to the SDK's diagnostics when asked). The callers pass every argument, so the
     * default mask and marker of the compiled form change nothing.
     */
    public static Object getOrReportError(Object result, Object defaultValue, String message, boolean reportToDiagnostics, String tag, int mask, Object marker) {
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error == null) {
            return result;
        }
        InstabugSDKLogger.e(tag, message, error);
        if (reportToDiagnostics) {
            IBGDiagnostics.reportNonFatal(error, message);
        }
        return defaultValue;
    }
}
