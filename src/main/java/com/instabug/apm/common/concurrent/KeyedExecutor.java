/*
 * Lets code that only knows the plain Executor interface submit work to an OrderedExecutorService,
 * tagging every command with the single key fixed at construction.
 */
package com.instabug.apm.common.concurrent;

import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.concurrent.Executor;

public final class KeyedExecutor implements Executor {
    private final String key;
    private final OrderedExecutorService delegate;

    public KeyedExecutor(String key, OrderedExecutorService delegate) {
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(key, command);
    }
}
