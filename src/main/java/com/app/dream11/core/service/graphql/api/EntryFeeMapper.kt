package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Mapper form of EntryFeeReader; both route through EntryFee.invoke, so they parse identically.
 */
class EntryFeeMapper : `ComponentActivity$2$2`<ContestShareQuery.EntryFee> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}
