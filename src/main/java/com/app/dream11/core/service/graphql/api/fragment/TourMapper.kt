package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to Tour.invoke, so mapper and direct parsing always agree.
 */
public class TourMapper : `ComponentActivity$2$2`<ContestItem.Tour> {
  override fun map(responseReader: onStateChanged): ContestItem.Tour = ContestItem.Tour.invoke(responseReader)
}
