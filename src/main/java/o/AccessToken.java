package o;

import unnamed.SyncRecord;

/**
 * The token factory's access token: a sync record whose status is ACCESS (as o/RefreshToken,
 * the refresh token, is one whose status is REFRESH).
 */
public class AccessToken extends SyncRecord {

    public AccessToken() {
        super();
        status = SyncRecord.SyncStatus.ACCESS;
    }
}
