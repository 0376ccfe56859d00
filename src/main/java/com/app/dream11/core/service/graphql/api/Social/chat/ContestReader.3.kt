package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same Contest parsing as ContestCompanionMapper, exposed as a Function1 instead.
 */
internal object ContestReader : Function1<ResponseReader, MatchListForGroupQuery.Contest> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Contest =
      MatchListForGroupQuery.Contest.invoke(reader)
}
