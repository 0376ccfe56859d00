/*
 * Converts between React Native bridge values and Google Sign-In types. Scope arrays become Scope
 * objects or an "oauth2:" scope string, sign-in options are built from caller settings, a
 * signed-in account is flattened into a map for JavaScript, and a failed task is reduced to a
 * numeric status code. All methods are static and share no state.
 */
package o;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

public class GoogleSignInHelper {

    public static String createScopeString(ReadableArray scopes) {
        StringBuilder sb = new StringBuilder("oauth2:");
        for (int i = 0; i < scopes.size(); i++) {
            // Each scope is followed by a space, e.g. ["a","b"] builds "oauth2:a b " and trim
            // leaves "oauth2:a b"; an empty array gives "oauth2:".
            sb.append(scopes.getString(i)).append(" ");
        }
        return sb.toString().trim();
    }

    public static WritableMap toWritableMap(GoogleSignInAccount account) {
        Uri photoUrl = account.getPhotoUrl();

        WritableMap user = Arguments.createMap();
        user.putString("id", account.getId());
        user.putString("name", account.getDisplayName());
        user.putString("givenName", account.getGivenName());
        user.putString("familyName", account.getFamilyName());
        user.putString("email", account.getEmail());
        // Accounts without a photo get a null entry instead of failing on toString.
        user.putString("photo", photoUrl != null ? photoUrl.toString() : null);

        WritableMap params = Arguments.createMap();
        params.putMap("user", user);
        params.putString("idToken", account.getIdToken());
        params.putString("serverAuthCode", account.getServerAuthCode());
        WritableArray scopes = Arguments.createArray();
        Scope[] grantedScopes = account.getGrantedScopes().toArray(new Scope[0]);

        for (Scope scope : grantedScopes) {
            String scopeString = scope.toString();

            // Only URL-style scopes are reported; short names such as "email" are left out of the
            // array.
            if (scopeString.startsWith("http")) {
                scopes.pushString(scopeString);
            }
        }

        params.putArray("scopes", scopes);


        return params;
    }

    public static GoogleSignInOptions buildSignInOptions(Scope[] scopes, String webClientId, boolean offlineAccess, boolean forceCodeForRefreshToken, String accountName, String hostedDomain) {
        // The "email" scope is always requested in addition to the caller's scopes.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("email"), scopes);

        // An ID token and server auth code are requested only with a non-empty web client ID;
        // offlineAccess and forceCodeForRefreshToken are ignored otherwise.
        if (webClientId != null && !webClientId.isEmpty()) {
            gsoBuilder.requestIdToken(webClientId);
            if (offlineAccess) {
                gsoBuilder.requestServerAuthCode(webClientId, forceCodeForRefreshToken);
            }
        }

        // Null and empty strings both leave the account name unset; the hosted domain below
        // follows the same rule.
        if (accountName != null && !accountName.isEmpty()) {
            gsoBuilder.setAccountName(accountName);
        }

        if (hostedDomain != null && !hostedDomain.isEmpty()) {
            gsoBuilder.setHostedDomain(hostedDomain);
        }

        return gsoBuilder.build();
    }

    public static Scope[] toScopes(ReadableArray rawScopes) {
        int scopeCount = rawScopes.size();
        Scope[] scopes = new Scope[scopeCount];
        // One Scope per string, in the array's order.
        for (int i = 0; i < scopeCount; i++) {
            String nextRawScope = rawScopes.getString(i);
            scopes[i] = new Scope(nextRawScope);
        }
        return scopes;
    }

    public static int getErrorCode(Task<Void> task) {
        Exception e = task.getException();
        // API failures carry their own status code, which is returned as is.
        if (e instanceof ApiException) {
            return ((ApiException) e).getStatusCode();
        } else {
            // status code used when the failure carries none of its own
            return 8;
        }
    }
}
