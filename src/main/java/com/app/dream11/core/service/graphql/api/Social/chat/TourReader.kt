/*
 * Wraps Tour.invoke as a stateless reader-to-value function, visible only inside the module, that
 * simply forwards the reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : Function1<ResponseReader, DynamicContestChatCardQuery.Tour> {
    override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Tour =
        DynamicContestChatCardQuery.Tour.invoke(reader)
}
