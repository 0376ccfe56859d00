/*
 * Click listener bound to one NetBankingWebViewActivity that ignores the clicked view and forwards
 * every click to the activity's static handleClick.
 */
package o;

import android.view.View;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class NetBankingClickListener implements View.OnClickListener {
    public final NetBankingWebViewActivity activity;

    public NetBankingClickListener(NetBankingWebViewActivity netBankingWebViewActivity) {
        this.activity = netBankingWebViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NetBankingWebViewActivity.handleClick(this.activity);
    }
}
