/*
 * A ResponseFieldMapper for the InviterInfo object. map holds no state and hands the reader
 * directly to InviterInfo.invoke for parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InviterInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.InviterInfo> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.InviterInfo =
    ContestListForGroupQuery.InviterInfo.invoke(reader)
}
