package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Match straight from the reader of a nested object.
 */
object MatchReader:Function1<ResponseReader,Match>{
  override operator fun invoke(objectReader:ResponseReader)=Match(objectReader)
}
