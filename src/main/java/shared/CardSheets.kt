package shared

import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import core.FragmentArgument
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import lib.CardRepository

// What the card screen's sheets (com.alralin.ui.bottomsheets) and card number field
// (com.alralin.widgets.DPayEditText) use.

fun <T> argumentOrDefault(key: String, default: T) = FragmentArgument(key, default)

fun <T> listArgument(key: String, default: T) = FragmentArgument<T?>(key, default)

object BottomSheetData {
    /** The save-card consent sheet's texts, icon, consent and flow; an enforced sheet offers no skip. */
    data class TokenisationBsData(
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val knowMoreIcon: String?,
        val consentType: ConsentType,
        val consentFlowEnum: CardConsentFlowEnum,
        val isEnforcedTokenisation: Boolean
    )
}

/** The BIN details of a card number's first digits, from the gateway (lib.CardRepository), fetched off the main thread. */
object BinDetailsFetcher {
    @JvmStatic
    fun fetchBinInfo(base64Request: String, checksum: String, bin: String, paymentFlow: BinDetailsPaymentFlow): Observable<BinInfo> =
        CardRepository.getBinInfo(base64Request, checksum, bin, paymentFlow).subscribeOn(Schedulers.io())
}

/** A card number's length limits until its BIN details give the card's own: 12 to 19 digits. */
object CardLengthDefaults {
    @JvmStatic
    fun maxLength() = 19

    @JvmStatic
    fun minLength() = 12
}

object FormattedLength {
    /** The length of [digits] digits shown in groups of four with one separator between groups. */
    @JvmStatic
    fun withSeparators(digits: Int) = digits + (digits - 1) / 4
}
