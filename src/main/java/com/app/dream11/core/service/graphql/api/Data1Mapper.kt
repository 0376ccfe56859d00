package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new Data1 from the reader.
 */
public class Data1Mapper : `ComponentActivity$2$2`<OffersQuery.Data1> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Data1 =
      OffersQuery.Data1(responseReader)
}
