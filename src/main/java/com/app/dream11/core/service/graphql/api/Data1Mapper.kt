/*
 * Mapper form of the Data1 construction that BannerDataReader also performs: map wraps the reader
 * in a new OffersQuery.Data1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Data1Mapper : ResponseFieldMapper<OffersQuery.Data1> {
  public override fun map(responseReader: ResponseReader): OffersQuery.Data1 =
      OffersQuery.Data1(responseReader)
}
