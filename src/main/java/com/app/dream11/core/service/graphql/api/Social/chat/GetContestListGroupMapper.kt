package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A ResponseFieldMapper for the GetContestListGroup object. map keeps no state and leaves all
 * field reading to GetContestListGroup.invoke.
 */
class GetContestListGroupMapper : ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.GetContestListGroup =
    ContestListForGroupQuery.GetContestListGroup.invoke(reader)
}
