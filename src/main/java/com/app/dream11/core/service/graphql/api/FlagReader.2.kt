package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Flag straight from the reader of a nested object.
 */
object FlagReader:Function1<ResponseReader,Flag>{
  override operator fun invoke(objectReader:ResponseReader)=Flag(objectReader)
}
