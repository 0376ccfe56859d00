/*
 * Reads one list item as a nested object and hands that object's reader to
 * MarqueePlayersPlayerMapper, which returns the Player.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayersPlayerField: Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Player> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Player =
      reader.readObject { MarqueePlayersPlayerMapper(it) }
}
