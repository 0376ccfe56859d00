package app;

import android.content.DialogInterface;

import com.alralin.webview.BaseWebViewActivity;

/**
 * Dialog listener bound to one BaseWebViewActivity for its whole life.
 */
public final class WebViewDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseWebViewActivity activity;

    public WebViewDialogClickListener(BaseWebViewActivity baseWebViewActivity) {
        this.activity = baseWebViewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any button, whatever i is, calls disableAutoReceiveOTP on the held activity with this
        // dialog.
        BaseWebViewActivity.disableAutoReceiveOTP(this.activity, dialogInterface);
    }
}
