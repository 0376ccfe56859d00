/*
 * Gives the Match type an Apollo ResponseFieldMapper; map forwards the reader to Match.invoke and
 * returns whatever that call builds, holding no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MatchMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Match> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Match =
        DynamicContestChatCardQuery.Match.invoke(responseReader)
}
