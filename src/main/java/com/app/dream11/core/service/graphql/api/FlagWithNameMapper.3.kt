package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * map always returns a FlagWithName; field reading lives in FlagWithName.invoke.
 */
public class FlagWithNameMapper : `ComponentActivity$2$2`<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
