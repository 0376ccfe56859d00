package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * map always returns a Flag; all field reading lives in Flag.invoke.
 */
public class FlagMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
