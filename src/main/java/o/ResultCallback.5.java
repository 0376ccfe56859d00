/*
 * Event object for a ListenerSet. When invoked with a listener, it casts the listener to
 * EventListener and passes it, with the stored code, to EventNotifier.access$7000.
 */
package o;

public final class ResultCallback implements ListenerSet.Event
{
    public final EventListener.Dispatcher owner;
    public final int code;
    public final EventInfo.Data firstData;
    public final EventInfo.Data secondData;
    
    public ResultCallback(final EventListener.Dispatcher owner, final int code, final EventInfo.Data firstData, final EventInfo.Data secondData) {
        this.owner = owner;
        this.code = code;
        this.firstData = firstData;
        this.secondData = secondData;
    }
    
    @Override
    public final void invoke(final Object o) {
        EventNotifier.access$7000(this.code, (EventListener)o);
    }
}
