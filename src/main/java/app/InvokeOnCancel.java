package app;

final class InvokeOnCancel extends CancellationHandler {
    private final UnaryFunction<Throwable, VoidResult> handler;

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException. The return value is
     * always VoidResult.INSTANCE.
     */
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return VoidResult.INSTANCE;
    }

    public InvokeOnCancel(UnaryFunction<? super Throwable, VoidResult> handler) {
        this.handler = (UnaryFunction<Throwable, VoidResult>) handler;
    }

    /**
     * Passes the cancellation cause directly to the wrapped handler.
     */
    public void onCancel(Throwable cause) {
        this.handler.invoke(cause);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InvokeOnCancel[");
        stringBuilder.append(DebugStrings.classSimpleName(this.handler));
        stringBuilder.append('@');
        stringBuilder.append(DebugStrings.hexAddress(this));
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
