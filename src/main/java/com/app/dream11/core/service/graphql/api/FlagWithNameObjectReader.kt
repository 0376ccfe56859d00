package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element; the cast throws on a null or mismatched result.
 */
object FlagWithNameObjectReader:Function1<ResponseReader.ObjectReader,FlagWithName>{
  override operator fun invoke(objectReader:ResponseReader.ObjectReader)=
      objectReader.readObject(FlagWithNameReader) as FlagWithName
}
