package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-typed handle on Match parsing, so it can be passed where a lambda is expected.
 */
internal object MatchReader : Function1<ResponseReader, GUserTeam.Match> {
  override fun invoke(reader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(reader)
}
