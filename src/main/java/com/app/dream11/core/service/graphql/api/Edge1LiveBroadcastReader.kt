/*
 * Builds a LiveBroadcast1 object from a response reader by passing the reader to that type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1LiveBroadcastReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast1 =
    ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(reader)
}
