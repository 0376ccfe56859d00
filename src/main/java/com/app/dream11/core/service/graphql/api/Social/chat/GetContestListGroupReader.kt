/*
 * A singleton function that parses a GetContestListGroup from a ResponseReader by forwarding the
 * reader to GetContestListGroup.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupReader : (ResponseReader) -> ContestListForGroupQuery.GetContestListGroup {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.GetContestListGroup =
    ContestListForGroupQuery.GetContestListGroup.invoke(reader)
}
