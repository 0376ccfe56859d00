package app;

/**
 * Handles a throwable, and can itself be invoked as a function of the throwable.
 */
abstract class ThrowableHandler {
    public abstract Object invoke(Object obj);

    public abstract void handle(Throwable throwable);
}
