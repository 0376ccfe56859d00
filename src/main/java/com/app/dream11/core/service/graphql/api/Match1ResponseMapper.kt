package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes Match1.invoke through ResponseFieldMapper; Match1 is a separate type from Match.
 */
class Match1ResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.Match1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Match1 =
      ShmeUpcomingMatchesQuery.Match1.invoke(responseReader)
}
