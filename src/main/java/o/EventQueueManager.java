/*
 * Abstract contract for an event queue. JSON events are queued with an integer type, and the
 * returned Future tracks that work; queues can then be flushed, sent per event group with a source
 * label, or scheduled for a later flush, and data can be pushed directly.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;

import java.util.concurrent.Future;

import org.json.JSONObject;

public abstract class EventQueueManager {
    public abstract Future<?> queueEvent(Context context, JSONObject event, int type);

    public abstract void flush();

    public abstract void flushQueue(Context context, EventGroup eventGroup);

    public abstract void sendQueue(Context context, EventGroup eventGroup, String source);

    public abstract void scheduleFlush();

    public abstract void pushData(JSONObject data, boolean flag);
}
