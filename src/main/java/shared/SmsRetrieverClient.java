package shared;

import android.content.BroadcastReceiver;
import android.util.Log;

/** The SMS reading of a screen: the receiver that reads OTPs for it, and the log of its failures. */
public class SmsRetrieverClient {
    private static final String TAG = "SmsRetriever";
    private final BroadcastReceiver receiver;

    public SmsRetrieverClient(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public static void logError(String message, Exception exception) {
        Log.e(TAG, message, exception);
    }
}
