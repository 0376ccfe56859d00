/*
 * Adapts ContestShareQuery.Squad.invoke to the ResponseFieldMapper map contract, forwarding the
 * reader unchanged and holding no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadMapper : ResponseFieldMapper<ContestShareQuery.Squad> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}
