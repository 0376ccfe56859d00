/*
 * A ResponseFieldMapper for the PageInfo object. map keeps no state and forwards the reader to
 * PageInfo.invoke, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.PageInfo> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.PageInfo =
    ContestListForGroupQuery.PageInfo.invoke(reader)
}
