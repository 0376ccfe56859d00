package core

/** The UPI screen's intent flow: the tree's [o.UpiIntentHandler] under the name the screen uses. */
typealias UpiIntentFlow<T> = o.UpiIntentHandler<T>
