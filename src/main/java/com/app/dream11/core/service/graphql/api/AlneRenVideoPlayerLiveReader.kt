/*
 * A stateless singleton that can be passed wherever a (ResponseReader) -> AlneRenVideoPlayerLive
 * function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object that parses one AlneRenVideoPlayerLive object through
 * AlneRenVideoPlayerLive.invoke.
 */
internal object AlneRenVideoPlayerLiveReader : (ResponseReader) -> AlneRenVideoPlayerLive {
  /**
   * There is no try block here, so any exception thrown while reading propagates to the caller.
   */
  override fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive =
      AlneRenVideoPlayerLive.invoke(reader)
}
