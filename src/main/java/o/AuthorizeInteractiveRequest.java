/*
 * Carries the settings for one interactive authorization. getRequestUrl turns the client id,
 * scopes, options, config, the app's package name and the inherited requestId into a URL.
 * handleResponse hands the returned URI, the scopes and the callback to AuthResponseParser,
 * together with whether a request object was present.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

import unnamed.AuthConfig;
import unnamed.AuthUrlBuilder;

public class AuthorizeInteractiveRequest extends BaseAuthRequest {
   private final String clientId;
   private final String[] scopes;
   private final Bundle options;
   private final AuthConfig config;
   private final AuthCallback callback;

   public AuthorizeInteractiveRequest(AuthorizeRequest request, String clientId, String[] scopes, Bundle options, AuthConfig config, AuthCallback callback) {
      super(request);
      this.clientId = clientId;
      this.scopes = scopes;
      this.options = options;
      this.config = config;
      this.callback = callback;
      // Only a non-null request writes to the options Bundle, and that Bundle is the caller's own
      // object, so the caller sees the added key too.
      if(request != null) {
         options.putString("InteractiveRequestType", request.Instrument());
      }

   }

   @Override
   public boolean handleResponse(Uri uri, Context context) {
      // True exactly when the inherited request field is non-null.
      boolean hasRequest;
      if(this.request != null) {
         hasRequest = true;
      } else {
         hasRequest = false;
      }

      AuthResponseParser.parse(context, uri, this.scopes, hasRequest, this.callback);
      // Always returns true, whatever the URI holds.
      return true;
   }

   @Override
   public String getRequestUrl(Context context) throws AuthError {
      return AuthUrlBuilder.buildUrl(context, context.getPackageName(), this.clientId, this.scopes, this.requestId, true, false, this.options, this.config);
   }
}
