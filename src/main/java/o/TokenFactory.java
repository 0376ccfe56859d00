/*
 * Maps a SyncRecord status to a new token: ACCESS gives an AccessToken, REFRESH gives a
 * RefreshToken, and any other value throws.
 */
package o;

import unnamed.SyncRecord;

public final class TokenFactory {
    public static SyncRecord create(SyncRecord.SyncStatus tokenType) {
        // A null type throws NullPointerException at the switch.
        switch (tokenType) {
            case ACCESS:
                return new AccessToken();

            case REFRESH:
                return new RefreshToken();

            default:
                throw new IllegalArgumentException("Unknown token type for factory " + tokenType);
        }
    }
}
