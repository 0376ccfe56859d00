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
        // Whatever i is, the held activity's confirm-cancel step runs with this dialog.
        BaseWebViewActivity.onConfirmCancel(this.activity, dialogInterface);
    }
}
