package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * map always returns Data; all field reading lives in Data.invoke.
 */
public class DataMapper : `ComponentActivity$2$2`<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
