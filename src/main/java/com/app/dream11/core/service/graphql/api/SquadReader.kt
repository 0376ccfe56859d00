/*
 * Wraps ContestShareQuery.Squad.invoke in a singleton function object; SquadItemReader hands it to
 * readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : (ResponseReader) -> ContestShareQuery.Squad {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(reader)
}
