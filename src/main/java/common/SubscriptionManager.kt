package common

/**
 * The app's GraphQL subscriptions.
 */
interface SubscriptionManager
