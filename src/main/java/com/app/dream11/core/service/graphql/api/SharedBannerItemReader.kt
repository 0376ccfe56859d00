/*
 * Reads one element of a SharedBanner list as a nested object, letting SharedBannerReader parse
 * its fields, then casts the result to non-null SharedBanner.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SharedBannerItemReader : (ResponseReader.ListItemReader) ->
    ContestShareQuery.SharedBanner {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.SharedBanner =
      reader.readObject<ContestShareQuery.SharedBanner>(SharedBannerReader) as
      ContestShareQuery.SharedBanner
}
