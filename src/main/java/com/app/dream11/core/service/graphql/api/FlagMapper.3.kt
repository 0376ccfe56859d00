package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * map always returns a Flag; all field reading lives in Flag.invoke.
 */
public class FlagMapper : `ComponentActivity$2$2`<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
