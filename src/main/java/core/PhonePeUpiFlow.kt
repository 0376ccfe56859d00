package core

/** The UPI screen's PhonePe flow: the tree's [upi.PhonePeUpiGateway] under the name the screen uses. */
internal typealias PhonePeUpiFlow<T> = upi.PhonePeUpiGateway<T>
