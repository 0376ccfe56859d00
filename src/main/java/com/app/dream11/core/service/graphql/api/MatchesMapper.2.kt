package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for Matches; the Any result needs a cast by callers.
 */
public class MatchesMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? = Matches.invoke(responseReader)
}
