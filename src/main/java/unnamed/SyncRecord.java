package unnamed;

import java.util.Date;

/**
 * A record kept for syncing: its key, the entity and operation it is about, when it was made and
 * last changed, its data and its sync status ({@code o/RefreshToken} is one that always
 * asks for a refresh, {@code o/AccessToken} one for access: the kinds o/TokenFactory makes).
 */
public class SyncRecord {
    public String key;
    public String entityName;
    public String operation;
    public Date createdAt;
    public Date updatedAt;
    public byte[] payload;
    public SyncStatus status;

    public SyncRecord() {
    }

    public SyncRecord(String key, String entityName, String operation, Date createdAt, Date updatedAt, byte[] payload, SyncStatus status) {
        this.key = key;
        this.entityName = entityName;
        this.operation = operation;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.payload = payload;
        this.status = status;
    }

    public enum SyncStatus {
        ACCESS,
        REFRESH
    }
}
