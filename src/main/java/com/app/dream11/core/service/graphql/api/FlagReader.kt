/*
 * Wraps ContestShareQuery.Flag.invoke in a singleton function object; FlagItemReader hands it to
 * readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : (ResponseReader) -> ContestShareQuery.Flag {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(reader)
}
