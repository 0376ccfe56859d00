package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * SharedBannerItemReader uses this for each banner entry in a list.
 */
internal object SharedBannerReader : (onStateChanged) -> ContestShareQuery.SharedBanner {
  override fun invoke(reader: onStateChanged): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
