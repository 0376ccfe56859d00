package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/** Linking a wallet account: it reports the linked wallet's details to the listener. */
interface WalletLinkFlow {
    fun start(activity: Activity, listener: ResponseListener<WalletDetails>)

    fun release() {}
}
