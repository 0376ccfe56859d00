package app

import com.alralin.commons.AuthModel

/** What app.AuthModelConsumer runs for a saved card's delete (o.CardRepository): the card's delete event. */
object AuthFlow {
    @JvmStatic
    fun process(authModel: AuthModel, cardToken: String) = o.CardEventOperations.sendDeleteCardEvent(authModel, cardToken)
}
