/*
 * Sleeps for a given number of seconds on a background thread, then posts the callback to the main
 * looper.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class DelayedCallbackTask extends AsyncTask {

    public Runnable callback;
    public Integer delaySeconds;

    public DelayedCallbackTask(Runnable runnable, Integer integer) {
        this.callback = runnable;
        this.delaySeconds = integer;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        return waitDelay();
    }

    @Override
    public void onPostExecute(Object obj) {
        postCallback((Void) obj);
    }

    public Void waitDelay() {
        try {
            // Seconds are turned into milliseconds; a null delaySeconds throws here. An interrupt
            // is printed and ends the wait early.
            Thread.sleep((long) (this.delaySeconds.intValue() * 1000));
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void postCallback(Void result) {
        super.onPostExecute(result);
        // A null callback posts nothing.
        if (this.callback != null) {
            new Handler(Looper.getMainLooper()).post(this.callback);
        }
    }
}
