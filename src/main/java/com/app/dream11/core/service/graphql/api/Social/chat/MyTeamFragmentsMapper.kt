/*
 * Gives MyTeam.Fragments an Apollo ResponseFieldMapper; map hands the reader to Fragments.invoke
 * and returns the parsed fragments object without further work or state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MyTeamFragmentsMapper : ResponseFieldMapper<DynamicContestChatCardQuery.MyTeam.Fragments> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.MyTeam.Fragments =
        DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
