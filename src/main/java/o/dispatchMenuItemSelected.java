/*
 * Wraps a ProgressDialog whose show and dismiss run on the main thread. The dialog is created only
 * when a non-null context is given, and it starts with the network-call message. Exceptions thrown
 * while showing or dismissing are logged rather than rethrown.
 */
package o;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.app.dream11Pro.R;

public class dispatchMenuItemSelected {
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                progressDialog.show();
            } catch (Exception ex) {
                new app.Logger(dispatchMenuItemSelected.this).log(ex);
            }
        }
    };

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            } catch (Exception ex) {
                new app.Logger(dispatchMenuItemSelected.this).log(ex);
            }
        }
    };

    /**
     * Bound to the main looper, so callers on any thread can post show and dismiss work to the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    ProgressDialog progressDialog;

    public dispatchMenuItemSelected(Context context) {
        if (context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.dpay_network_call));
        }
    }

    public void setMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void show() {
        try {
            handler.post(showRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDelayed() {
        try {
            // The outer task runs after any show already queued, checks isShowing, then posts
            // dismissRunnable, which checks again before dismissing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing())
                        handler.post(dismissRunnable);
                }
            });
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public void setCancelable(boolean cancelable) {
        if (progressDialog != null)
            progressDialog.setCancelable(cancelable);
    }
}
