/*
 * Builds a NotificationSubscriptionOption2 from an object-level ResponseReader via its companion
 * invoke; NotificationSubscription2Options supplies it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOption2Reader : (ResponseReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.Companion.invoke(reader)
}
