/*
 * Exposes ContestItem.MyNetworkInfo.invoke as an Apollo ResponseFieldMapper, so the nested
 * MyNetworkInfo object can be mapped without extra code.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyNetworkInfoMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(responseReader)
}
