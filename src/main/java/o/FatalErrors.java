package o;

import io.reactivex.exceptions.Exceptions;

/**
 * Rethrows the errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError).
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
