/*
 * Declares position, reset, seek and interpolation operations over long values.
 */
package o;

public interface TimelineCursor {

    long position();
    void reset();
    void reset(TimelineItem.Settings settings);
    void seek(long d);
    float interpolate(long d, long d2);
}
