package o;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, later; Holder keeps the one main-thread Handler, made on first
 * use (o.HolderAccessFunction reads it).
 */
public final class DelayedPost {
    private DelayedPost() {
    }

    static final class Holder {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        static Object access$6300() {
            return MAIN;
        }
    }
}
