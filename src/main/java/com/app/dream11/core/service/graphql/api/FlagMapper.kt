package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Mapper counterpart of FlagReader, which keeps Flag parsing in one place.
 */
class FlagMapper : `ComponentActivity$2$2`<ContestShareQuery.Flag> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}
