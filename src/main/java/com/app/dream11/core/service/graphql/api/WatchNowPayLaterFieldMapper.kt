/*
 * Apollo field mapper that produces WatchNowPayLater; like WatchNowPayLaterReader, it holds no
 * state and forwards the reader to WatchNowPayLater.invoke, where the field parsing lives.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WatchNowPayLater
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchNowPayLaterFieldMapper : ResponseFieldMapper<WatchNowPayLater> {
  override fun map(responseReader: ResponseReader): WatchNowPayLater =
      WatchNowPayLater.invoke(responseReader)
}
