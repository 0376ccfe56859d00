package core

import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.onboarding.RetryBottomSheet

// What the wallet onboarding's creating step (com.alralin.ui.onboarding) names in this package.

/** The creating step's outcome: the wallet made (its order's result and details), or a retry asked for. */
sealed class CreatingWalletEvent {
    data class WalletCreated(val result: PaymentResult?, val details: WalletDetails?) : CreatingWalletEvent()
    object Retry : CreatingWalletEvent()
}

interface CreatingWalletListener {
    fun onCreatingWalletEvent(event: CreatingWalletEvent)
}

interface RetryListener {
    fun onRetry()
}

object OnboardingArguments {
    data class CreatingWallet(val base64Request: String, val checksum: String, val walletDetails: WalletDetails?, val isJit: Boolean)
}

object RetryBottomSheetFactory {
    fun create() = RetryBottomSheet()
}

/** A fragment's value kept in its arguments under [key]. */
fun <T> argument(key: String, default: T) = FragmentArgument(key, default)

fun <T> argumentOrNull(key: String) = FragmentArgument<T?>(key, null)
