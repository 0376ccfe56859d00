package core

/** The UPI screen's intent flow: [o.UpiIntentHandler]. */
typealias UpiIntentFlow<T> = o.UpiIntentHandler<T>
