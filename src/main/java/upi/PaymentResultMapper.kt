package upi

/** The verified transaction's result as the SDK's PaymentResult: [o.PaymentResultMapper]. */
internal typealias PaymentResultMapper = o.PaymentResultMapper
