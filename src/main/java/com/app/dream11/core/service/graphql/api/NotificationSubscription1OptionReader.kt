/*
 * Reads a NotificationSubscriptionOption1 from a response reader through
 * NotificationSubscriptionOption1.invoke. The function type allows a nullable result, but invoke
 * here declares a non-null return.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription1OptionReader :
    Function1<ResponseReader, NotificationSubscriptionOption1?> {
  public override fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
      NotificationSubscriptionOption1.invoke(reader)
}
