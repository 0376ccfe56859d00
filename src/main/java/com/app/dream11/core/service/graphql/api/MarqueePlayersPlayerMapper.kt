/*
 * Builds a Player from a response reader by delegating entirely to Player.invoke. As a Function1,
 * it can be passed directly as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayersPlayerMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.Player> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Player =
      ShmeUpcomingMatchesQuery.Player.invoke(reader)
}
