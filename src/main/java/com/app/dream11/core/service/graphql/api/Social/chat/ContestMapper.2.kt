package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parsing is delegated to Contest.invoke, so the field rules live in one place.
 */
object ContestMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Contest> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Contest =
        DynamicContestChatCardQuery.Contest.invoke(responseReader)
}
