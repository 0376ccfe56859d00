/*
 * A sync record preset to REFRESH status. The full constructor passes its single timestamp as both
 * date arguments of SyncRecord, and the shorter form stamps the current time with new Date().
 */
package o;

import java.util.Date;

import unnamed.SyncRecord;

public class RefreshToken extends SyncRecord {

    public RefreshToken() {
        super();
        // Status is set after the no-arg super call, which leaves every other field to
        // SyncRecord's no-arg constructor.
        status = SyncRecord.SyncStatus.REFRESH;
    }

    public RefreshToken(String key,
                                    String entityName,
                                    String operation,
                                    Date timestamp,
                                    byte[] payload) {
        super(key, entityName, operation, timestamp, timestamp, payload, SyncRecord.SyncStatus.REFRESH);
    }

    public RefreshToken(String key,
                                    String entityName,
                                    String operation,
                                    byte[] payload) {
        this(key, entityName, operation, new Date(), payload);
    }
}
