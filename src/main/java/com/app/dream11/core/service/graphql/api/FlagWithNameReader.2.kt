package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a FlagWithName straight from the reader of a nested object.
 */
object FlagWithNameReader:Function1<ResponseReader,FlagWithName>{
  override operator fun invoke(objectReader:ResponseReader)=FlagWithName(objectReader)
}
