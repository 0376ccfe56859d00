package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Delegates to MyNetworkInfo.invoke, so mapper and direct parsing always agree.
 */
public class MyNetworkInfoMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: onStateChanged): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(responseReader)
}
