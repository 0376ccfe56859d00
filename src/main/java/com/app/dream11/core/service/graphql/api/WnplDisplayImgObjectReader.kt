/*
 * Reads one WnplDisplayImg list entry: the list item reader opens a nested object, and
 * WnplDisplayImgReader parses it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseReader

internal object WnplDisplayImgObjectReader : (ResponseReader.ListItemReader) -> WnplDisplayImg {
  override fun invoke(reader: ResponseReader.ListItemReader): WnplDisplayImg =
      reader.readObject(WnplDisplayImgReader)
}
