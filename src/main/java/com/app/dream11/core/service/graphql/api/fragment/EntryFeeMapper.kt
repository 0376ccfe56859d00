package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to EntryFee.invoke, so mapper and direct parsing always agree.
 */
public class EntryFeeMapper : `ComponentActivity$2$2`<ContestItem.EntryFee> {
  override fun map(responseReader: onStateChanged): ContestItem.EntryFee = ContestItem.EntryFee.invoke(responseReader)
}
