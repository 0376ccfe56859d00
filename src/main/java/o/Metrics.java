/*
 * Abstract contract for sending events: track with a completion callback, record without one, or
 * report a raw map.
 */
package o;

import com.dream.sports.events.IEventCallback;

import java.util.HashMap;

public abstract class Metrics
{
    public abstract void track(final Event acquisition, final IEventCallback completion);
    public abstract void record(final Event acquisition);
    public abstract void report(final HashMap<String, Object> event);
}
