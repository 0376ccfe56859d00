package app;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What {@code app/NamedFlagCallback} does with a result: the named task is done, so its shared flag
 * is set.
 */
public final class ResultHandlers {
    private ResultHandlers() {
    }

    public static void handleResult(String name, AtomicBoolean done) {
        done.set(true);
    }
}
