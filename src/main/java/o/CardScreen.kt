package o

import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel
import com.alralin.ui.card.AddCardFragment
import com.alralin.ui.card.CvvFragment
import common.CardArgs

// What the card screen (com.alralin.ui.card.CardActivity) and the SDK's message sheet use.

/** The card screen's payment outcome events (internal.CardAnalytics' payment status). */
object AuthTracker {
    fun track(authModel: AuthModel, transactionType: CardTransactionType, status: PaymentStatus) =
        internal.CardAnalytics.INSTANCE.trackPaymentStatus(authModel, transactionType, status, false)
}

/** The card screen's steps: add a card (flow 1), add a card and pay on the card page (flow 2), a saved card's CVV (ACS, flow 3). */
object CardFragments {
    fun createInitialFragment(base64Request: String, checksum: String): Fragment = addCard(1, base64Request, checksum, null)

    fun createSaveCardFragment(base64Request: String, checksum: String, requestCode: Int): Fragment =
        addCard(2, base64Request, checksum, requestCode)

    fun createAcsFragment(base64Request: String, checksum: String, requestCode: Int, cardToken: String): Fragment =
        CvvFragment().apply { setArguments(base64Request, checksum, requestCode, cardToken) }

    private fun addCard(cardFlow: Int, base64Request: String, checksum: String, requestCode: Int?) =
        AddCardFragment().apply { applyArguments(CardArgs.AddCard(cardFlow, base64Request, requestCode, checksum)) }
}
