/*
 * Builds a single MatchList from a ResponseReader through the companion invoke;
 * GetMatchListForGroupMatchListReader relies on it for every list element.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupMatchListItemReader : Function1<ResponseReader,
    MatchListForGroupQuery.MatchList> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.MatchList =
      MatchListForGroupQuery.MatchList.invoke(reader)
}
