package o;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class getFingerprint implements serialize {
    @Override // o.serialize
    public TokenContents Instrument(Context context, TokenContents.values listener) {
        // A result of 0 means the permission is granted. Without the permission, a different
        // TokenContents is returned that never receives the listener.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        Log.isLoggable("ConnectivityMonitor", 3);
        if (hasPermission) {
            return new TokenContents$$ExternalSyntheticLambda0(context, listener);
        }
        return new TrustedWebActivityDisplayMode();
    }
}
