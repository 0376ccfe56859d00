package shared

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SubSection
import com.alralin.commons.wallets.WalletDetails
import com.google.gson.Gson
import core.CreatingWalletEvent
import core.CreatingWalletListener
import core.FragmentArgument
import java.text.NumberFormat
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// What the wallet onboarding (com.alralin.ui.onboarding) names in this package.

/** The onboarding screen's steps, as its fragments report them (WalletOnboardingActivity.handleOnboardingStep). */
sealed class OnboardingStep {
    /** The wallet is linked: its details, for the creating step. */
    data class DetailsReady(val details: WalletDetails) : OnboardingStep()
    /** The flow is over with [result] (the wallet's details or a payment's result). */
    data class PaymentCompleted(val result: Any) : OnboardingStep()
    data class WalletCreated(val details: WalletDetails, val result: PaymentResult?) : OnboardingStep()
    /** The wallet's pending order is left to be paid: its result. */
    data class PaymentFinished(val result: PaymentResult) : OnboardingStep()
    data class Loading(val show: Boolean, val message: String?, val tag: String?) : OnboardingStep()
    object UnknownError : OnboardingStep()
    object Ignored : OnboardingStep()
    object Refresh : OnboardingStep()
}

/** The wallet success step's way onward. */
sealed class RedirectionStrategy {
    data class ForwardToDashboard(val details: WalletDetails) : RedirectionStrategy()
    data class PendingOrder(val result: PaymentResult) : RedirectionStrategy()
}

interface CreateWalletSuccessListener {
    fun openFund(redirectionStrategy: RedirectionStrategy)
}

/**
 * The onboarding screen: each step's fragment names its host another way (the OTP step's listener, whose
 * import names it shared.AuthListener, core.CreatingWalletListener, CreateWalletSuccessListener); all are
 * its steps under those names.
 */
interface OnboardingStepListener : CreatingWalletListener, CreateWalletSuccessListener {
    fun handleOnboardingStep(onboardingStep: OnboardingStep)

    fun onOnboardingEvent(event: o.Ignored) = handleOnboardingStep(when (event) {
        o.Ignored.Dismiss -> OnboardingStep.Ignored
        is o.Ignored.Loading -> OnboardingStep.Loading(event.show, event.message, null)
        is o.Ignored.WalletLinked -> OnboardingStep.DetailsReady(event.details)
    })

    override fun onCreatingWalletEvent(event: CreatingWalletEvent) = handleOnboardingStep(when (event) {
        is CreatingWalletEvent.WalletCreated -> event.details?.let { OnboardingStep.WalletCreated(it, event.result) }
            ?: event.result?.let { OnboardingStep.PaymentCompleted(it) } ?: OnboardingStep.UnknownError
        CreatingWalletEvent.Retry -> OnboardingStep.Refresh
    })

    override fun openFund(redirectionStrategy: RedirectionStrategy) = handleOnboardingStep(when (redirectionStrategy) {
        is RedirectionStrategy.ForwardToDashboard -> OnboardingStep.PaymentCompleted(redirectionStrategy.details)
        is RedirectionStrategy.PendingOrder -> OnboardingStep.PaymentFinished(redirectionStrategy.result)
    })
}

/** Where the SDK's screens go, with what they carry. */
object Destination {
    data class WalletOnboarding(val base64Request: String, val checksum: String, val dreamXWalletInfo: DreamXWalletInfo?)
}

object FragmentArguments {
    data class CreateWalletSuccessArguments(val base64Request: String, val dreamXWalletInfo: DreamXWalletInfo?,
                                            val walletDetails: WalletDetails?, val paymentResult: PaymentResult?)
}

object BottomSheetArgs {
    data class Loading(val title: String?, val message: String?)

    /** A two-button question (com.alralin.ui.bottomsheets.DPayBottomSheet). */
    data class DPay(val title: String, val message: String, val primaryTitle: String, val secondaryTitle: String, val requestCode: Int)
}

/** A fragment's value kept in its arguments under [key] ("" for a text until it is set). */
fun <T> argument(key: String, default: T) = FragmentArgument(key, default)

fun argument(key: String) = FragmentArgument(key, "")

fun <T> optionalArgument(key: String) = FragmentArgument<T?>(key, null)

fun <T> takeArgument(key: String, default: T) = FragmentArgument(key, default)

/** A fragment's value of any type kept in its arguments as JSON under [key]. */
inline fun <reified T : Any> takeNullOrArgument(key: String): ReadWriteProperty<Fragment, T?> = object : ReadWriteProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.getString(key)?.let { Gson().fromJson(it, T::class.java) }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        if (value == null) arguments.remove(key) else arguments.putString(key, Gson().toJson(value))
    }
}

/** The first run of [length] digits in the SMS. */
fun String.extractOtp(length: Int): String? = Regex("\\d{$length}").find(this)?.value

fun Float.dpToPx(context: Context): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/** [amount] in rupees with [decimals] decimals (and the rupee sign when [withSymbol]); [minDecimals] at least. */
fun formatAmount(amount: Double, withSymbol: Boolean, decimals: Int, minDecimals: Int): String {
    val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
    format.maximumFractionDigits = decimals
    format.minimumFractionDigits = maxOf(minDecimals, decimals)
    return (if (withSymbol) "\u20B9" else "") + format.format(amount)
}

fun formatPrice(amount: Double, withSymbol: Boolean, decimals: Int): String = formatAmount(amount, withSymbol, decimals, decimals)

/** The wallet's points: one line for each sub-section's heading. */
class PointsAdapter(private val points: List<SubSection>) : RecyclerView.Adapter<PointsAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = points[position].heading
    }

    override fun getItemCount() = points.size
}

/** The wallet onboarding's OTP step's events: the wallet events of app.AnalyticsTracker under the step's names. */
object WalletAnalytics {
    private val events = app.AnalyticsTracker.INSTANCE

    fun trackOtpScreenViewed(authModel: AuthModel, jitEligible: Boolean, winningsBalance: Double?) =
        events.onCreateWalletOtpLanded(authModel, jitEligible, winningsBalance)

    fun trackButtonClicked(authModel: AuthModel, selection: String, otpAutoRead: Boolean?, jitEligible: Boolean, winningsBalance: Double?) =
        events.onCreateWalletOtpInteracted(authModel, selection, otpAutoRead, jitEligible, winningsBalance)

    fun trackOtpVerificationFailed(authModel: AuthModel, jitEligible: Boolean, source: String) = events.onOtpError(authModel, jitEligible, source)
}

/** The wallet onboarding's success step's events (app.AnalyticsTracker's onboarding status). */
object OnboardingEvents {
    private val events = app.AnalyticsTracker.INSTANCE

    fun ensureJoinInitiated(authModel: AuthModel, jitEligible: Boolean, wrapperOrderId: String?, success: Boolean, errorType: String?,
                            totalWalletBalance: Double?, walletBalance: Double?, winningsBalance: Double?, bonus: Double?) =
        events.onCreateWalletOnboardingStatusLanded(authModel, jitEligible, wrapperOrderId, success, errorType, totalWalletBalance,
            walletBalance, winningsBalance, bonus)

    fun trackCtaClicked(authModel: AuthModel, jitEligible: Boolean, linkType: String, wrapperOrderId: String?, success: Boolean,
                        totalWalletBalance: Double?, walletBalance: Double?, winningsBalance: Double?, bonus: Double?) =
        events.onCreateWalletOnboardingStatusInteracted(authModel, jitEligible, linkType, wrapperOrderId, success, totalWalletBalance,
            walletBalance, winningsBalance, bonus)
}
