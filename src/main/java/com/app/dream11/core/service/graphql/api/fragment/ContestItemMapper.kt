package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

public class ContestItemMapper : `ComponentActivity$2$2`<ContestItem> {
  /**
   * Delegates to ContestItem.invoke, so mapped and directly parsed items always match.
   */
  override fun map(responseReader: onStateChanged): ContestItem = ContestItem.invoke(responseReader)
}
