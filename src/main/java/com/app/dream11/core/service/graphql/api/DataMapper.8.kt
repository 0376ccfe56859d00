package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataMapper : ResponseFieldMapper<Data> {
  /**
   * Builds Data from the reader; the nullable return is never null here.
   */
  override fun map(responseReader: ResponseReader): Data? = Data(responseReader)
}
