package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Nullable counterpart of AwardsEdgeResponseReader; both delegate to Edge.invoke on the reader.
 */
class EdgeResponseMapper : ResponseFieldMapper<MiniProfileQuery.Edge?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge? =
      MiniProfileQuery.Edge.invoke(responseReader)
}
