/*
 * Reacts to a throwable by disposing the held Disposer. invoke casts its argument to Throwable,
 * forwards it to handle, and returns Kotlin's Unit.
 */
package app;

public final class BindingErrorHandler extends ThrowableHandler {
    private final Disposer bindings;

    @Override // app.ThrowableHandler
    public Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException here.
        handle((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    public BindingErrorHandler(Disposer disposer) {
        this.bindings = disposer;
    }

    @Override // app.ThrowableHandler
    public void handle(Throwable th) {
        this.bindings.dispose();
    }
}
