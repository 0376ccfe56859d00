package app;

import java.util.concurrent.Callable;

/**
 * Runs a callable under a log tag.
 */
public interface CallableRunner {
    void execute(Callable<?> callable, String tag) throws Exception;
}
