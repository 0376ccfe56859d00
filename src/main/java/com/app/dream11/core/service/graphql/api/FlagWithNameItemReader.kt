/*
 * Reads one element of a FlagWithName list as a nested object, letting FlagWithNameReader parse
 * its fields, then casts the result to non-null FlagWithName.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameItemReader : (ResponseReader.ListItemReader) ->
    ContestShareQuery.FlagWithName {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.FlagWithName =
      reader.readObject<ContestShareQuery.FlagWithName>(FlagWithNameReader) as
      ContestShareQuery.FlagWithName
}
