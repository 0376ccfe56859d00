package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; Flag parsing is wholly delegated to Flag.invoke on the reader.
 */
public class FlagMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.Flag> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Flag =
      ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
