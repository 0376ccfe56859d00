package o;

/**
 * A row of the plug-in's melvofenEvents table: one queued event, its JSON payload, when it was
 * made, its type, its id and its delivery status. Written and read by MelvofenEventDao_Impl.
 */
public class MelvofenEvent {
    private final String payload;
    private final long timeStamp;
    private final String eventType;
    private final String id;
    private final int status;

    public MelvofenEvent(String payload, long timeStamp, String eventType, String id, int status) {
        this.payload = payload;
        this.timeStamp = timeStamp;
        this.eventType = eventType;
        this.id = id;
        this.status = status;
    }

    public String getPayload() {
        return payload;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
