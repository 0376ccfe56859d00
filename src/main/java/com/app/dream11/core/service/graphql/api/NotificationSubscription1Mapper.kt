/*
 * Maps a response reader to a NotificationSubscription1 through NotificationSubscription1.invoke.
 * The result is typed as Any to satisfy ResponseFieldMapper<Any>.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscription1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      NotificationSubscription1.invoke(responseReader)
}
