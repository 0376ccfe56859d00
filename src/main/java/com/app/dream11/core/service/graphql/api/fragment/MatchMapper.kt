package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to Match.invoke, so mapper and direct parsing always agree.
 */
public class MatchMapper : `ComponentActivity$2$2`<ContestItem.Match> {
  override fun map(responseReader: onStateChanged): ContestItem.Match = ContestItem.Match.invoke(responseReader)
}
