package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * The field mappers, readers and writers of MatchListForGroupQuery that stood as pieces beside
 * other classes of this package under the same names (ContestReader, InviterInfoReader,
 * SquadFirstMapper, SquadSecondMapper); they keep those names here.
 */
internal object MatchListForGroupQueryMappers {
  /**
   * Same Contest parsing as ContestCompanionMapper, exposed as a Function1 instead.
   */
  internal object ContestReader : Function1<ResponseReader, MatchListForGroupQuery.Contest> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Contest =
        MatchListForGroupQuery.Contest.invoke(reader)
  }

  /**
   * Reads InviterInfo from the current object; parsing stays in the companion.
   */
  internal object InviterInfoReader : Function1<ResponseReader, MatchListForGroupQuery.InviterInfo> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo =
        MatchListForGroupQuery.InviterInfo.invoke(reader)
  }

  /**
   * Adapts SquadFirst.invoke to the mapper interface; holds no state.
   */
  class SquadFirstMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst =
        MatchListForGroupQuery.SquadFirst.invoke(responseReader)
  }

  /**
   * Non-null counterpart of RoundDetailsSquadSecondReader; both parse through SquadSecond.invoke.
   */
  class SquadSecondMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond =
        MatchListForGroupQuery.SquadSecond.invoke(responseReader)
  }
}
