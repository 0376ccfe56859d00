/*
 * Reads one element of a Flag list as a nested object, leaving its fields to FlagReader, then
 * casts the result to non-null Flag.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagItemReader : (ResponseReader.ListItemReader) -> ContestShareQuery.Flag {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.Flag =
      reader.readObject<ContestShareQuery.Flag>(FlagReader) as ContestShareQuery.Flag
}
