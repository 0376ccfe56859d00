/*
 * A singleton function that parses a SquadSecond from a ResponseReader by delegating each call to
 * SquadSecond.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadSecondReader : (ResponseReader) -> ContestListForGroupQuery.SquadSecond {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
    ContestListForGroupQuery.SquadSecond.invoke(reader)
}
