package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Adapts SharedBanner.invoke to the `ComponentActivity$2$2` map contract without extra logic.
 */
class SharedBannerMapper : `ComponentActivity$2$2`<ContestShareQuery.SharedBanner> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
