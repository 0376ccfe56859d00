package common

/**
 * One mocked answer of the payment gateway (DMockDeserializer, PaymentResponseMapper): the
 * instrument and action it answers, with its data or its error.
 */
class Envelope<T>(val instrument: String, val action: String, val data: T?, val error: EnvelopeError?)

/** A mocked answer's error. */
class EnvelopeError(val code: String, val description: String?)

/** A saved card as a mocked card FETCH lists it. */
class SavedCard(
    val instrumentId: String?, val customerId: String?, val cardId: String?, val expiry: Expiry?,
    val cardNetwork: String?, val cardInfo: CardInfo?, val selection: Selection?
) {
    class Expiry(val month: String?, val year: String?)
    class CardInfo(val last4Digits: String?, val types: List<CardType>?)
    class CardType(val type: String?)
    class Selection(val selected: String?, val action: String?)
}

/** A mocked card FETCH_BIN_INFO answer. */
class BinInfo(
    val bin: String?, val brand: String?, val cardType: String?, val issuer: String?, val statusMessage: String?,
    val showAlert: Boolean, val alertTitle: String?, val alertMessage: String?, val twoFactor: Boolean,
    val consentType: String, val consent: Consent, val knowMore: KnowMore, val consentGiven: Boolean
) {
    class Consent(val title: String, val subTitle: String?, val description: String?, val buttonText: String?)
    class KnowMore(val title: String?, val points: List<String>?, val benefits: List<String>?)
}

/** A mocked UPI FETCH answer: the device's UPI apps by name. */
class UpiDetails(val apps: List<App>) {
    class App(val appName: String?)
}

/** A mocked wallet or pay-later FETCH, LINK or UNLINK answer. */
class WalletModel(
    val allowed: Boolean?, val balance: Number?, val active: Boolean?, val linked: Boolean?,
    val maxLimit: Number?, val minLimit: Number?
)

/** A mocked card DELETE answer: whether the card went. */
class CardDeletion(val value: Boolean)
