package o;

public final class ResultForwarder implements HostResultListener {
    private final ReportCallback callback;

    public ResultForwarder(ReportCallback callback) {
        NullChecks.checkParameterNotNull(callback, "callback");
        this.callback = callback;
    }

    @Override // o.HostResultListener
    public void onResult(String host, HostCheckResult result) {
        NullChecks.checkParameterNotNull(host, "host");
        NullChecks.checkParameterNotNull(result, "result");
        // Only Reportable results reach the callback, as their toString text.
        if (result instanceof HostCheckResult.Reportable) {
            this.callback.report(result.toString());
        }
    }
}
