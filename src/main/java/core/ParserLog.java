package core;

import android.util.Log;

/** {@code GifParser}'s log: a colour table cut short by the end of the data. */
final class ParserLog {
    private static final String TAG = "GifParser";

    private ParserLog() {
    }

    static void reportFormatError() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Format error reading the color table");
        }
    }
}
