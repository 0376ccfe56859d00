/*
 * Scheduled future that also accepts Guava completion listeners.
 */
package o;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledIntentFuture<V> extends ScheduledFuture<V>, com.google.common.util.concurrent.ListenableFuture<V> {}
