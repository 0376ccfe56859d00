/*
 * Wraps ContestShareQuery.SharedBanner.invoke in a singleton function object, which
 * SharedBannerItemReader passes to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SharedBannerReader : (ResponseReader) -> ContestShareQuery.SharedBanner {
  override fun invoke(reader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
