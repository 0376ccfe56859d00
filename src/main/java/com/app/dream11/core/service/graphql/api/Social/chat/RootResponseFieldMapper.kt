/*
 * Supplies the query's root Data mapper; map parses the top-level response object by handing the
 * reader to Data.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RootResponseFieldMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data =
        DynamicContestChatCardQuery.Data.invoke(responseReader)
}
