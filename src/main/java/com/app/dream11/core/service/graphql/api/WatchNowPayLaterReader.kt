/*
 * A function-typed singleton that turns a reader into a WatchNowPayLater through its invoke,
 * adding no checks or defaults of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WatchNowPayLater
import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchNowPayLaterReader : (ResponseReader) -> WatchNowPayLater {
  override fun invoke(reader: ResponseReader): WatchNowPayLater = WatchNowPayLater.invoke(reader)
}
