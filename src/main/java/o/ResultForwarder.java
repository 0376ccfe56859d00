/*
 * Receives host check results and passes only Reportable ones to the callback, in their string
 * form; other results produce no report, and the host is only null-checked.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ResultForwarder implements HostResultListener {
    private final ReportCallback callback;

    public ResultForwarder(ReportCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override // o.HostResultListener
    public void onResult(String host, HostCheckResult result) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof HostCheckResult.Reportable) {
            this.callback.report(result.toString());
        }
    }
}
