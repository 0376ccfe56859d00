package core

/** The payment gateway's API, for the UPI flows of this package. */
typealias PaymentApi = o.GraphQlInterface
