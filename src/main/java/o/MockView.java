/*
 * Single-method callback receiving a time, a duration and whether the run completed.
 */
package o;

public interface MockView
{
    void update(final long time, final long duration, final boolean didComplete);
}
