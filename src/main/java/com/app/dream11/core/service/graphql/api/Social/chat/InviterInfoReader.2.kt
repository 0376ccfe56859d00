package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads InviterInfo from the current object; parsing stays in the companion.
 */
internal object InviterInfoReader : Function1<ResponseReader, MatchListForGroupQuery.InviterInfo> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(reader)
}
