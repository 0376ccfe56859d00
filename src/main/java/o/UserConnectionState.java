/*
 * Pairs a user guid that is fixed at construction with a connection status that can be replaced
 * later. Kotlin intrinsics reject null for both constructor arguments and for the setter argument,
 * throwing before any field is written.
 */
package o;

import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UserConnectionState {

    private final String userGuid;

    private SocialHelper.ConnectionStatus connectionStatus;

    public UserConnectionState(String userGuid, SocialHelper.ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        this.userGuid = userGuid;
        this.connectionStatus = connectionStatus;
    }
    public final void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        // Since both the constructor and this setter refuse null, getConnectionStatus never
        // returns null.
        Intrinsics.checkNotNullParameter(connectionStatus, "<set-?>");
        this.connectionStatus = connectionStatus;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }
    public final String getUserGuid() {
        return this.userGuid;
    }

}
