package core

/** Optional GraphQL input values: [o.OptionalInput]. */
typealias OptionalInput = o.OptionalInput
