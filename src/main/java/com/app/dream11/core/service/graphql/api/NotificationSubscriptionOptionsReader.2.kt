package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each option element through NotificationSubscriptionOptionReader; a null readObject result
 * is passed through unchecked.
 */
internal object NotificationSubscriptionOptionsReader :
    Function1<ResponseReader.ObjectReader, NotificationSubscriptionOption?> {
  public override fun invoke(reader: ResponseReader.ObjectReader):
      NotificationSubscriptionOption? = reader.readObject(NotificationSubscriptionOptionReader)
}
