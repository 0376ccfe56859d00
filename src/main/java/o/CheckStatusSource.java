/*
 * Contract for an asynchronous status source: its fetch, clear and check calls return
 * CompletableFutures, beside a retry count and a KeyedValue accessor.
 */
package o;

import java.util.concurrent.CompletableFuture;

public interface CheckStatusSource {
    public CompletableFuture<Boolean> fetchStatus();

    public CompletableFuture<Void> clearStatus();

    public int getRetryCount();

    public CompletableFuture<Boolean> checkStarted();

    public CompletableFuture<Boolean> checkDone();

    public KeyedValue getKeyedValue();

    public CompletableFuture<Boolean> checkEnabled();
}
