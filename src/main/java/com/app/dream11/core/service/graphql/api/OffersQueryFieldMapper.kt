/*
 * Maps a response reader to the query's top-level OffersQuery.Data by delegating to that type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object OffersQueryFieldMapper : ResponseFieldMapper<OffersQuery.Data> {
  override fun map(responseReader: ResponseReader): OffersQuery.Data = OffersQuery.Data.invoke(responseReader)
}
