/*
 * Constructing this service starts a SubscriptionManager at once, built from the client, backoff
 * policy and the application context cast to Application.
 */
package o

import android.app.Application
import android.content.Context
import com.apollographql.apollo.ApolloClient
import common.BackoffPolicy

class SubscriptionInitializer(
    subscriptionClient: ApolloClient,
    context: Context,
    backoffPolicy: BackoffPolicy
) : ServiceStarter {

    init {
        SubscriptionManager(
            subscriptionClient,
            context.applicationContext as Application,
            backoffPolicy
        ).start()
    }
}
