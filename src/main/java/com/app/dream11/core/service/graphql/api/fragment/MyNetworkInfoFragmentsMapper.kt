/*
 * Mapper for the Fragments holder nested in ContestItem.MyNetworkInfo; Apollo calls map with a
 * reader and gets back whatever Fragments.invoke assembles from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyNetworkInfoFragmentsMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
