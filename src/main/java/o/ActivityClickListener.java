/*
 * Click listener that ignores the clicked view and passes the activity captured at construction to
 * the static NetBankingWebViewActivity.handleClick on every click.
 */
package o;

import android.view.View;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final NetBankingWebViewActivity activity;

    public ActivityClickListener(NetBankingWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        NetBankingWebViewActivity.handleClick(this.activity);
    }
}
