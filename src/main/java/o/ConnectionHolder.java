/*
 * Holds a token string and a MyConnectionStatus in two mutable fields with plain getters and
 * setters; both are null until their setters are called.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

public final class ConnectionHolder {
    private MyConnectionStatus connectionStatus;
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    public final MyConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final void setConnectionStatus(MyConnectionStatus myConnectionStatus) {
        this.connectionStatus = myConnectionStatus;
    }
}
