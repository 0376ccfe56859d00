/*
 * Reads one element of a Squad list as a nested object, leaving its fields to SquadReader, then
 * casts the result to non-null Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadItemReader : (ResponseReader.ListItemReader) -> ContestShareQuery.Squad {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.Squad =
      reader.readObject<ContestShareQuery.Squad>(SquadReader) as ContestShareQuery.Squad
}
