package shared

import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.AuthModel
import androidx.fragment.app.DialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.WalletOnboardingFragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment
import com.google.android.material.snackbar.Snackbar
import core.FragmentArgument
import kotlin.properties.ReadWriteProperty

// What the pay-later screen (com.alralin.ui.paylater) names in this package.

/** The pay-later screen's two steps: the offer to link and pay, then the OTP that approves the payment. */
sealed class PayLaterStep {
    data class Offers(val base64Request: String, val checksum: String) : PayLaterStep()
    data class OtpVerify(val base64Request: String, val checksum: String, val phone: String, val transactionRefNo: String,
                         val dueDate: String) : PayLaterStep()
}

/** The pay-later link step's arguments. */
object PayLaterScreen {
    class Args(private val base64Request: String, private val checksum: String, private val payLaterName: String,
               private val offerTags: ArrayList<String>) {
        fun base64Request() = base64Request
        fun checksum() = checksum
        fun payLaterName() = payLaterName
        fun offerTags() = offerTags
    }
}

/** The SDK's screens' steps, made with their arguments. */
object WalletFragmentFactory {
    fun createPayLaterOffers(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?): Fragment =
        PayLaterCredentialInputFragment().apply {
            setArguments(PayLaterScreen.Args(base64Request, checksum, payLaterName, offerTags ?: ArrayList()))
        }

    fun createPayLaterOtp(base64Request: String, checksum: String, payLaterName: String, phone: String, transactionRefNo: String,
                          dueDate: String): Fragment =
        PayLaterVerifyInputFragment().apply {
            setArguments(o.PayLaterArgs.VerifyInput(base64Request, phone, payLaterName, dueDate, transactionRefNo, checksum))
        }

    /** The wallet onboarding's steps: the OTP, the wallet being made, its success, and the busy sheet. */
    fun createOnboarding(base64Request: String, checksum: String, dreamXWalletInfo: DreamXWalletInfo): Fragment =
        WalletOnboardingFragment().apply { setOnboardingArguments(Destination.WalletOnboarding(base64Request, checksum, dreamXWalletInfo)) }

    fun createWalletDetails(base64Request: String, checksum: String, details: WalletDetails, isJit: Boolean): Fragment =
        CreatingWalletFragment().apply { applyArguments(core.OnboardingArguments.CreatingWallet(base64Request, checksum, details, isJit)) }

    fun createSuccess(base64Request: String, result: PaymentResult?, details: WalletDetails, dreamXWalletInfo: DreamXWalletInfo): Fragment =
        CreateWalletSuccessFragment().apply {
            applyArguments(FragmentArguments.CreateWalletSuccessArguments(base64Request, dreamXWalletInfo, details, result))
        }

    fun createLoading(message: String?, tag: String?): DialogFragment =
        LoadingBottomSheet().apply { setArguments(BottomSheetArgs.Loading(tag, message)) }
}

/** A fragment's values kept in its arguments (core.FragmentArgument). */
object ArgumentDelegates {
    fun <T> argument(fragment: Fragment, key: String, default: T): ReadWriteProperty<Fragment, T> = FragmentArgument(key, default)

    fun listArgument(fragment: Fragment, key: String, default: ArrayList<String>): ReadWriteProperty<Fragment, ArrayList<String>> =
        FragmentArgument(key, default)
}

/** A message at the foot of the screen; [persistent] keeps it until it is swiped away. */
object SnackbarUtils {
    fun showMessage(view: View?, title: String, message: String, persistent: Boolean) {
        if (view == null) return
        val text = if (title.isEmpty()) message else "$title: $message"
        Snackbar.make(view, text, if (persistent) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG).show()
    }
}

/** The pay-later link step's events (o.PayLaterAnalytics). */
object PayLaterAnalytics {
    val events = o.PayLaterAnalytics
}
