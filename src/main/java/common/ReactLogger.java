package common;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/** The React host's log, and the HTTP log of React's network client. */
public final class ReactLogger {
    public static final ReactLogger INSTANCE = new ReactLogger();
    private static final String TAG = "ReactNative";

    private ReactLogger() {
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    /** Logs each request and response, headers and bodies, under the tag. */
    public Interceptor createInterceptor(String tag) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d(tag, message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
