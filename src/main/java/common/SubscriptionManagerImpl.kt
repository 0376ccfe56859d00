package common

import android.content.Context
import com.apollographql.apollo.ApolloClient

/**
 * Runs the app's GraphQL subscriptions on the WebSocket client with the given backoff.
 */
class SubscriptionManagerImpl(
    private val subscriptionClient: ApolloClient,
    private val context: Context,
    private val backoffPolicy: BackoffPolicy
) : SubscriptionManager
