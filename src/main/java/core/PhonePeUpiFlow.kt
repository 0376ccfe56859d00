package core

/** The UPI screen's PhonePe flow: [upi.PhonePeUpiGateway]. */
internal typealias PhonePeUpiFlow<T> = upi.PhonePeUpiGateway<T>
