package core

/** The payment gateway's API, as the UPI flows of this package name it. */
typealias PaymentApi = o.GraphQlInterface
