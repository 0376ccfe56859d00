package common

/** NetworkModule's subscription manager is `o.SubscriptionInitializer` (same arguments). */
typealias SubscriptionManagerImpl = o.SubscriptionInitializer
