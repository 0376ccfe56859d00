/*
 * Adapts ContestTeams.invoke to a plain reader-to-value function type, so callers that take such a
 * function can parse the ContestTeams fragment.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestTeamsReader : Function1<ResponseReader, ContestTeams> {
    override fun invoke(reader: ResponseReader): ContestTeams = ContestTeams.invoke(reader)
}
