package common;

import android.util.Log;

import com.app.dream11.model.ErrorModel;

/**
 * Takes the errors that the HTTP client reports; an error counts as handled when it carries a
 * message for the user.
 */
public final class ErrorHandler {
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public boolean handle(ErrorModel.Error error, boolean fromGraphQL) {
        Log.w("ErrorHandler", (fromGraphQL ? "GraphQL" : "REST") + " error " + error.getHttpCode() + ": " + error.getMsgText());
        return error.getMsgText() != null;
    }

    public boolean handleEndpoint(boolean fromGraphQL, String endpoint) {
        return fromGraphQL && endpoint != null && !endpoint.isEmpty();
    }
}
