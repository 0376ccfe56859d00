package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to MyNetworkInfo.Fragments.invoke, so mapper and direct parsing always agree.
 */
public class MyNetworkInfoFragmentsMapper : `ComponentActivity$2$2`<ContestItem.MyNetworkInfo.Fragments> {
  override fun map(responseReader: onStateChanged): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
