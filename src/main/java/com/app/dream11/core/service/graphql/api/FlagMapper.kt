/*
 * Adapts ContestShareQuery.Flag.invoke to the ResponseFieldMapper map contract, forwarding the
 * reader unchanged and holding no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagMapper : ResponseFieldMapper<ContestShareQuery.Flag> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}
