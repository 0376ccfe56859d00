package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to MyNetworkInfo.invoke, so mapper and direct parsing always agree.
 */
public class MyNetworkInfoMapper : `ComponentActivity$2$2`<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: onStateChanged): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(responseReader)
}
