package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The field mappers, readers and writers of ContestShareQuery that stood as pieces beside other
 * classes of this package under the same names (DataMapper); they keep those names here.
 */
internal object ContestShareQueryMappers {
  /**
   * Top-level mapper that builds Data by delegating to ContestShareQuery.Data.invoke.
   */
  class DataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
        ContestShareQuery.Data.invoke(responseReader)
  }
}
