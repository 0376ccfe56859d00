/*
 * Reads one response list item as an object via NotificationSubscriptionOptionReader and casts it
 * to NotificationSubscriptionOption, so a null result fails the cast.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionsReader:Function1<ResponseReader.ListItemReader,NotificationSubscriptionOption>{
  override operator fun invoke(objectReader:ResponseReader.ListItemReader) =
      objectReader.readObject(NotificationSubscriptionOptionReader) as NotificationSubscriptionOption
}
