package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

import java.util.UUID;

/**
 * An interactive Amazon sign-in request (o/AuthorizeInteractiveRequest extends it): the request it
 * was made for, its own id, the URL it opens and the handling of the response.
 */
public abstract class BaseAuthRequest {
    protected final AuthorizeRequest request;
    protected final String requestId = UUID.randomUUID().toString();

    protected BaseAuthRequest(AuthorizeRequest request) {
        this.request = request;
    }

    public abstract boolean handleResponse(Uri uri, Context context);

    public abstract String getRequestUrl(Context context) throws AuthError;
}
