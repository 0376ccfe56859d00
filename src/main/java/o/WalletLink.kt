package o

import com.alralin.commons.AuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.wallets.WalletCredentialInputFragment
import com.alralin.ui.wallets.WalletVerifyInputFragment
import core.FragmentArgument
import core.WalletDestination
import core.WalletVerifyListener

/**
 * The wallet link screen (com.alralin.ui.wallets.WalletLinkActivity) as its steps name it: the
 * phone step tells it that the OTP went out (or not), and the OTP step, which names its host
 * core.WalletVerifyListener, that the wallet is linked.
 */
interface WalletLinkListener : WalletVerifyListener {
    fun onOtpSent(mobileNumber: String, validateToken: String)
    fun onSendOtpError()
    fun onWalletLinked(walletDetails: WalletDetails)

    override fun onWalletVerified(walletDetails: WalletDetails) = onWalletLinked(walletDetails)
    override fun onOtpSendFailed() = onSendOtpError()
}

/** The link screen's two steps. */
sealed class WalletLinkScreen {
    data class Credential(val base64Request: String, val checksum: String, val isCredentialEditable: Boolean) : WalletLinkScreen()
    data class Otp(val base64Request: String, val checksum: String, val mobileNumber: String, val validateToken: String) : WalletLinkScreen()
}

object WalletArgs {
    data class WalletCredentialInputArgs(val base64Request: String, val wallet: Wallet, val checksum: String, val isMobileNumberEditable: Boolean)
}

/** Makes the link screen's steps with their arguments. */
object WalletFragments {
    fun credentialInput(wallet: Wallet, base64Request: String, checksum: String, isCredentialEditable: Boolean) =
        WalletCredentialInputFragment().apply {
            applyArguments(WalletArgs.WalletCredentialInputArgs(base64Request, wallet, checksum, isCredentialEditable))
        }

    fun otp(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String) =
        WalletVerifyInputFragment().apply {
            bindArguments(WalletDestination.VerifyInput(wallet, base64Request, checksum, validateToken, mobileNumber))
        }
}

/** The link screen's phone step's event (app.AnalyticsTracker's wallet link start). */
object WalletEvents {
    fun linkWalletViewed(authModel: AuthModel, walletName: String) = app.AnalyticsTracker.INSTANCE.onWalletLinkStart(authModel, walletName)
}

fun <T> fragmentArgument(key: String, default: T) = FragmentArgument(key, default)
