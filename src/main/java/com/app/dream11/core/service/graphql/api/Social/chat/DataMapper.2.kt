package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same behaviour as RootResponseFieldMapper; both delegate to Data.invoke.
 */
object DataMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data =
        DynamicContestChatCardQuery.Data.invoke(responseReader)
}
