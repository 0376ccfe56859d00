/*
 * Reads the query's top-level Data by handing the response reader to MiniProfileQuery.Data.invoke,
 * exposed as a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<MiniProfileQuery.Data?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data? =
      MiniProfileQuery.Data.invoke(responseReader)
}
