package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of ContestMapper; both call Contest.invoke, so results match.
 */
internal object ContestReader : Function1<ResponseReader, DynamicContestChatCardQuery.Contest> {
    override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Contest =
        DynamicContestChatCardQuery.Contest.invoke(reader)
}
