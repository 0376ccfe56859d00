package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the query's root Data object; all parsing happens in Data.invoke.
 */
class DataResponseMapper : ResponseFieldMapper<MiniProfileQuery.Data?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data? =
      MiniProfileQuery.Data.invoke(responseReader)
}
