/*
 * Exposes MyTeam parsing as an Apollo ResponseFieldMapper; map forwards the reader to
 * MyTeam.invoke and returns the resulting team unchanged, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MyTeamMapper : ResponseFieldMapper<DynamicContestChatCardQuery.MyTeam> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.MyTeam =
        DynamicContestChatCardQuery.MyTeam.invoke(responseReader)
}
