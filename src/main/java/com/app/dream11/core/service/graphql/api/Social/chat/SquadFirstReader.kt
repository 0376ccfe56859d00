/*
 * A singleton function that parses a SquadFirst from a ResponseReader by delegating each call to
 * SquadFirst.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFirstReader : (ResponseReader) -> ContestListForGroupQuery.SquadFirst {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadFirst =
    ContestListForGroupQuery.SquadFirst.invoke(reader)
}
