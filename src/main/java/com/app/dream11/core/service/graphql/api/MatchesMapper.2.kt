package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper for Matches; the Any result needs a cast by callers.
 */
public class MatchesMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? = Matches.invoke(responseReader)
}
