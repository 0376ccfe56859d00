package common

/** NetworkModule's subscription manager is the tree's `o.SubscriptionInitializer` (same arguments). */
typealias SubscriptionManagerImpl = o.SubscriptionInitializer
