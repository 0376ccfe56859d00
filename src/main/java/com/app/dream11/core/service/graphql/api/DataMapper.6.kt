package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new Data from the reader.
 */
public class DataMapper : `ComponentActivity$2$2`<OffersQuery.Data> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Data =
      OffersQuery.Data(responseReader)
}
