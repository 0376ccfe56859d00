/*
 * Gives the Tour type an Apollo ResponseFieldMapper; map forwards the reader to Tour.invoke and
 * returns whatever that call builds, holding no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TourMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Tour> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Tour =
        DynamicContestChatCardQuery.Tour.invoke(responseReader)
}
