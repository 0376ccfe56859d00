package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to EffectiveEntryFee.invoke, so mapper and direct parsing always agree.
 */
public class EffectiveEntryFeeMapper : `ComponentActivity$2$2`<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: onStateChanged): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(responseReader)
}
