package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Holds no state; every map call builds a new Data from the reader.
 */
public class DataMapper : ResponseFieldMapper<OffersQuery.Data> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Data =
      OffersQuery.Data(responseReader)
}
