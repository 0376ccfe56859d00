/*
 * A stateless function object that builds an InviterInfo by passing each reader to
 * InviterInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object InviterInfoReader : (ResponseReader) -> ContestListForGroupQuery.InviterInfo {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.InviterInfo =
    ContestListForGroupQuery.InviterInfo.invoke(reader)
}
