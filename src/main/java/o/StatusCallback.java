package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.model.ErrorModel;

/**
 * Receives the outcome of a follow or unblock in three forms: an error, the server's message, or
 * the connection status now.
 */
public interface StatusCallback {

    void onError(ErrorModel error);

    void onMessage(String str);

    void onStatusChanged(MyConnectionStatus myConnectionStatus);

}
