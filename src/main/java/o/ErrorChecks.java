package o;

import io.reactivex.exceptions.Exceptions;

/**
 * Rethrows the errors no stream may swallow (VirtualMachineError, ThreadDeath, LinkageError), as
 * RxJava's Exceptions.throwIfFatal.
 */
final class ErrorChecks {
    private ErrorChecks() {
    }

    static void checkFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
