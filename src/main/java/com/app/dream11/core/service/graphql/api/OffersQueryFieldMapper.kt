package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import graphqlio.ResponseReader

/**
 * Root mapper that parses the whole OffersQuery response data.
 */
object OffersQueryFieldMapper : ResponseFieldMapper<OffersQuery.Data> {
  override fun map(responseReader: ResponseReader): OffersQuery.Data = OffersQuery.Data.invoke(responseReader)
}
