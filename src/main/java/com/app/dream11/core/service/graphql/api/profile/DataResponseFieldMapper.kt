package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds the top-level ProfileQuery.Data by calling Data.invoke.
 */
class DataResponseFieldMapper : ResponseFieldMapper<ProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data
      = ProfileQuery.Data.invoke(responseReader)
}
