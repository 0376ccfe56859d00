/*
 * Parses a PageInfo1 object as a plain function over ResponseReader, forwarding the reader
 * unchanged to PageInfo1's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupPageInfoReader : Function1<ResponseReader,
    MatchListForGroupQuery.PageInfo1> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(reader)
}
