package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new MetaData from the reader.
 */
public class MetaDataMapper : `ComponentActivity$2$2`<OffersQuery.MetaData> {
  public override fun map(responseReader: onStateChanged): OffersQuery.MetaData =
      OffersQuery.MetaData(responseReader)
}
