/*
 * Process-wide queue for snackbars that tracks at most one shown record and one waiting record,
 * each holding its callback only weakly. Callers drive it with show, dismiss and onDismissed. show
 * asks the current callback to dismiss, and the waiting record is promoted only once onDismissed
 * reports the current one gone, or at once if nothing usable is showing. Timeouts run as delayed
 * messages on a main-looper Handler that uses the record itself as the token. Every state change,
 * including timeout handling, happens under lock.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    private static final int LONG_DURATION_MS = 6000;
    private static final int SHORT_DURATION_MS = 3000;
    private static SnackbarManager instance;
    private SnackbarRecord currentRecord;
    /**
     * Only messages with what 0 carry a timed-out record; any other message returns false and is
     * left unhandled here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 0) {
                return false;
            }
            SnackbarManager.this.handleTimeout((SnackbarRecord) message.obj);
            return true;
        }
    });
    private final Object lock = new Object();
    private SnackbarRecord nextRecord;

    public interface Callback {
        void onDismissed(int i);

        void onShown();
    }

    /**
     * Pairs a requested duration with a weakly held callback, so this manager alone does not keep
     * the callback reachable.
     */
    static class SnackbarRecord {
        private final WeakReference<Callback> callbackRef;
        private int duration;

        SnackbarRecord(int i, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = i;
        }

        boolean matches(Callback callback) {
            // A cleared reference never matches, because a null argument is rejected first.
            return callback != null && this.callbackRef.get() == callback;
        }
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    private SnackbarManager() {
    }

    public void show(int i, Callback callback) {
        synchronized (this.lock) {
            // Showing the current callback again only refreshes its duration and restarts its
            // timeout.
            if (isCurrentRecord(callback)) {
                this.currentRecord.duration = i;
                this.handler.removeCallbacksAndMessages(this.currentRecord);
                scheduleTimeout(this.currentRecord);
                return;
            }
            if (isNextRecord(callback)) {
                this.nextRecord.duration = i;
            } else {
                this.nextRecord = new SnackbarRecord(i, callback);
            }
            // Event 4 asks a live current callback to dismiss, and the swap then waits for
            // onDismissed. If there is no current record, or its callback was collected, the
            // waiting record is shown right away.
            if (this.currentRecord == null || !notifyDismissed(this.currentRecord, 4)) {
                this.currentRecord = null;
                showNext();
            }
        }
    }

    /**
     * Only notifies the callback; the record stays in place until the callback reports back
     * through onDismissed.
     */
    public void dismiss(Callback callback, int i) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                notifyDismissed(this.currentRecord, i);
            } else if (isNextRecord(callback)) {
                notifyDismissed(this.nextRecord, i);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                this.currentRecord = null;
                if (this.nextRecord != null) {
                    showNext();
                }
            }
        }
    }

    public void restartTimeout(Callback callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(this.currentRecord);
            }
        }
    }

    public void pauseTimeout(Callback callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                this.handler.removeCallbacksAndMessages(this.currentRecord);
            }
        }
    }

    public void resumeTimeout(Callback callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(this.currentRecord);
            }
        }
    }

    public boolean isShowingOrNext(Callback callback) {
        boolean z;
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                z = true;
            } else {
                z = isNextRecord(callback);
            }
        }
        return z;
    }

    /**
     * Promotes the waiting record without scheduling a timeout; if its callback was collected,
     * nothing is left current.
     */
    private void showNext() {
        if (this.nextRecord != null) {
            SnackbarRecord snackbarRecord = this.nextRecord;
            this.currentRecord = snackbarRecord;
            this.nextRecord = null;
            Callback callback = (Callback) snackbarRecord.callbackRef.get();
            if (callback != null) {
                callback.onShown();
            } else {
                this.currentRecord = null;
            }
        }
    }

    private static boolean notifyDismissed(SnackbarRecord snackbarRecord, int i) {
        Callback callback = (Callback) snackbarRecord.callbackRef.get();
        if (callback == null) {
            return false;
        }
        callback.onDismissed(i);
        return true;
    }

    private boolean isCurrentRecord(Callback callback) {
        return this.currentRecord != null && this.currentRecord.matches(callback);
    }

    private boolean isNextRecord(Callback callback) {
        return this.nextRecord != null && this.nextRecord.matches(callback);
    }

    /**
     * Delay choice: positive durations are used as milliseconds, -1 gives 3000, and any other
     * value, such as 0 or -3, gives 6000.
     */
    private void scheduleTimeout(SnackbarRecord snackbarRecord) {
        // A duration of -2 keeps the record until it is dismissed explicitly
        if (snackbarRecord.duration != -2) {
            int i;
            if (snackbarRecord.duration > 0) {
                i = snackbarRecord.duration;
            } else if (snackbarRecord.duration == -1) {
                i = SHORT_DURATION_MS;
            } else {
                i = LONG_DURATION_MS;
            }
            // Clearing first keeps at most one pending timeout per record.
            this.handler.removeCallbacksAndMessages(snackbarRecord);
            Handler handler = this.handler;
            handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), (long) i);
        }
    }

    private void handleTimeout(SnackbarRecord snackbarRecord) {
        synchronized (this.lock) {
            // A timeout for a record that is neither current nor next is stale and ignored;
            // otherwise its callback gets event 2.
            if (this.currentRecord == snackbarRecord || this.nextRecord == snackbarRecord) {
                notifyDismissed(snackbarRecord, 2);
            }
        }
    }
}
