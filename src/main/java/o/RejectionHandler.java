/*
 * A single-method callback that takes a Runnable and the TaskExecutor it concerns.
 */
package o;

public interface RejectionHandler
{
    void rejected(final Runnable runnable, final TaskExecutor executor);
}
