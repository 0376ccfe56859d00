package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * map always returns a FlagWithName; field reading lives in FlagWithName.invoke.
 */
public class FlagWithNameMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
