/*
 * Result listener that ignores the delivered result and passes its stored name and shared atomic
 * flag to ResultHandlers.handleResult.
 */
package app;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NamedFlagCallback implements ResultListener {
    public final String name;
    public final AtomicBoolean done;

    public NamedFlagCallback(String str, AtomicBoolean atomicBoolean) {
        this.name = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        ResultHandlers.handleResult(this.name, this.done);
    }
}
