/*
 * Adapts a Kotlin Throwable-to-Unit function into a cancellation handler that forwards the cancel
 * cause to it.
 */
package app;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class InvokeOnCancel extends CancellationHandler {
    private final Function1<Throwable, Unit> handler;

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException. The return value is
     * always Unit.INSTANCE.
     */
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    public InvokeOnCancel(Function1<? super Throwable, Unit> handler) {
        // The cast only narrows the wildcard type; the same function object is kept.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    public void onCancel(Throwable cause) {
        this.handler.invoke(cause);
    }

    /**
     * Produces InvokeOnCancel[ followed by the handler's simple class name, an @ and this object's
     * hex address, then ].
     */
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
