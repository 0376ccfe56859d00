package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless; Flag parsing is wholly delegated to Flag.invoke on the reader.
 */
public class FlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Flag =
      ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
