/*
 * Wraps Match.invoke as a stateless reader-to-value function, visible only inside the module, that
 * simply forwards the reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : Function1<ResponseReader, DynamicContestChatCardQuery.Match> {
    override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Match =
        DynamicContestChatCardQuery.Match.invoke(reader)
}
