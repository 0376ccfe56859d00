/*
 * A singleton of function type that builds a WnplDisplayImg through its invoke;
 * WnplDisplayImgObjectReader hands it to readObject for list items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseReader

internal object WnplDisplayImgReader : (ResponseReader) -> WnplDisplayImg {
  override fun invoke(reader: ResponseReader): WnplDisplayImg = WnplDisplayImg.invoke(reader)
}
