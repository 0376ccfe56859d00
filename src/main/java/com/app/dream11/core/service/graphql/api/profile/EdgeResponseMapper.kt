/*
 * Exposes MiniProfileQuery.Edge.invoke as a ResponseFieldMapper, so an edge can be mapped from any
 * response reader handed to it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeResponseMapper : ResponseFieldMapper<MiniProfileQuery.Edge?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge? =
      MiniProfileQuery.Edge.invoke(responseReader)
}
