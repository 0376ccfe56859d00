package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The interface type allows null, but this override's return type is non-null.
 */
internal object NotificationSubscriptionOptionReader :
    Function1<ResponseReader, NotificationSubscriptionOption?> {
  public override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(reader)
}
