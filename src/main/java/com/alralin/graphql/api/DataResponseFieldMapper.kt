package com.alralin.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class DataResponseFieldMapper : `ComponentActivity$2$2` {
  /**
   * Hands the whole reader to Data's constructor, which builds the result.
   */
  override fun map(responseReader: onStateChanged): CardBinEligibilityQuery.Data =
      CardBinEligibilityQuery.Data(responseReader)
}
