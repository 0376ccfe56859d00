package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.Icon.invoke does all the reading, nothing
 * added here.
 */
object IconReader : (onStateChanged) -> CardBinEligibilityQuery.Icon {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.Icon =
      CardBinEligibilityQuery.Icon.invoke(reader)
}
