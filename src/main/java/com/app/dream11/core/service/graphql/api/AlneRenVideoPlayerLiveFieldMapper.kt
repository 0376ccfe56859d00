package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper that builds a AlneRenVideoPlayerLive; all parsing happens in
 * AlneRenVideoPlayerLive.invoke.
 */
class AlneRenVideoPlayerLiveFieldMapper : ResponseFieldMapper<AlneRenVideoPlayerLive> {
  override fun map(responseReader: ResponseReader): AlneRenVideoPlayerLive =
      AlneRenVideoPlayerLive.invoke(responseReader)
}
