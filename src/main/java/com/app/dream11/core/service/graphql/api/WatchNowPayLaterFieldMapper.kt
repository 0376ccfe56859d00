package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WatchNowPayLater
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds a WatchNowPayLater; all parsing happens in WatchNowPayLater.invoke.
 */
class WatchNowPayLaterFieldMapper : ResponseFieldMapper<WatchNowPayLater> {
  override fun map(responseReader: ResponseReader): WatchNowPayLater =
      WatchNowPayLater.invoke(responseReader)
}
