package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The field mappers, readers and writers of GUserTeam that stood as pieces beside other classes of
 * this package under the same names (MatchMapper, MatchReader); they keep those names here.
 */
internal object GUserTeamMappers {
  /**
   * Mapper form of Match parsing; it calls the same invoke as MatchReader.
   */
  class MatchMapper : ResponseFieldMapper<GUserTeam.Match> {
    override fun map(responseReader: ResponseReader): GUserTeam.Match =
        GUserTeam.Match.invoke(responseReader)
  }

  /**
   * Function-typed handle on Match parsing, so it can be passed where a lambda is expected.
   */
  internal object MatchReader : Function1<ResponseReader, GUserTeam.Match> {
    override fun invoke(reader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(reader)
  }
}
