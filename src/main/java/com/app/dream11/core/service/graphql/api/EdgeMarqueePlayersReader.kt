/*
 * Builds a MarqueePlayers object from a response reader by passing the reader to that type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeMarqueePlayersReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MarqueePlayers> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers =
    ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(reader)
}
