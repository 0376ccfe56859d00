package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to WinnerBreakup.invoke, so mapper and direct parsing always agree.
 */
public class WinnerBreakupMapper : `ComponentActivity$2$2`<ContestItem.WinnerBreakup> {
  override fun map(responseReader: onStateChanged): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(responseReader)
}
