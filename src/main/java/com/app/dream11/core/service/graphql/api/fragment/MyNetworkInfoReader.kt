/*
 * Function1 form of ContestItem.MyNetworkInfo.invoke, for APIs that take a reading lambda instead
 * of a mapper instance.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyNetworkInfoReader : Function1<ResponseReader, ContestItem.MyNetworkInfo> {
  override fun invoke(reader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(reader)
}
