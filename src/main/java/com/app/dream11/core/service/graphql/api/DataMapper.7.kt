package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * map always returns Data; all field reading lives in Data.invoke.
 */
public class DataMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
