/*
 * Wraps ContestShareQuery.FlagWithName.invoke in a singleton function object, which
 * FlagWithNameItemReader passes to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameReader : (ResponseReader) -> ContestShareQuery.FlagWithName {
  override fun invoke(reader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
