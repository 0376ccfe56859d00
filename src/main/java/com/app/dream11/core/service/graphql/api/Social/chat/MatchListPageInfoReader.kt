/*
 * Reads a PageInfo object as a function over ResponseReader by delegating entirely to PageInfo's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListPageInfoReader : Function1<ResponseReader, MatchListForGroupQuery.PageInfo>
    {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo =
      MatchListForGroupQuery.PageInfo.invoke(reader)
}
