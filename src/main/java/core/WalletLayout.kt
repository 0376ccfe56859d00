package core

import o.WalletLinkFlow
import o.WalletPaymentFlow

/** A wallet's flows that the wallet screen runs: linking its account (effect) and charging it (draw). */
interface WalletLayout {
    val effect: WalletLinkFlow?
    val draw: WalletPaymentFlow?

    fun release()
}
