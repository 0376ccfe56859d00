/*
 * Apollo field mapper for WnplDisplayImg that keeps no state and returns the result of
 * WnplDisplayImg.invoke on the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WnplDisplayImgFieldMapper : ResponseFieldMapper<WnplDisplayImg> {
  override fun map(responseReader: ResponseReader): WnplDisplayImg =
      WnplDisplayImg.invoke(responseReader)
}
