package core

/** The UPI screen's Google Pay flow: the tree's [UpiPaymentHandler] under the name the screen uses. */
typealias GpayUpiFlow<T> = UpiPaymentHandler<T>
