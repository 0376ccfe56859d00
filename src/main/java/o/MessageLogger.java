/*
 * Exposes log, error, warning and debug entry points that all funnel into emit. Each entry point
 * checks its message and varargs for null and then passes along only a copy of the varargs. The
 * message and the throwable are not forwarded. emit copies its arguments again, and only when a
 * Cancellable was supplied.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLogger {
    /**
     * Nullable. emit does its work only when this is non-null.
     */
    private final Cancellable cancellable;

    public MessageLogger(Cancellable cancellable) {
        this.cancellable = cancellable;
    }

    public final void log(String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");

        // Passes a fresh copy of the array, so later changes the caller makes to args do not reach
        // emit.
        emit(Arrays.copyOf(args, args.length));
    }

    public final void logError(Throwable throwable, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");

        emit(Arrays.copyOf(args, args.length));
    }

    public final void warn(String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");

        emit(Arrays.copyOf(args, args.length));
    }

    public final void debug(String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");

        emit(Arrays.copyOf(args, args.length));
    }

    public final void warnError(Throwable throwable, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");

        emit(Arrays.copyOf(args, args.length));
    }

    private final void emit(Object... args) {
        if (this.cancellable != null) {
            Arrays.copyOf(args, args.length);
        }
    }

}
