/*
 * ResponseFieldMapper that yields OffersQuery.MetaData by constructing it from the reader, the
 * same call that Data1MetaDataReader makes as a function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MetaDataMapper : ResponseFieldMapper<OffersQuery.MetaData> {
  public override fun map(responseReader: ResponseReader): OffersQuery.MetaData =
      OffersQuery.MetaData(responseReader)
}
