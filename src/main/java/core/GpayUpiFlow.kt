package core

/** The UPI screen's Google Pay flow: [UpiPaymentHandler]. */
typealias GpayUpiFlow<T> = UpiPaymentHandler<T>
