package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a NotificationSubscription object; returns Any, so callers must cast to
 * NotificationSubscription.
 */
public class NotificationSubscriptionMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      NotificationSubscription.invoke(responseReader)
}
