/*
 * Exposes EntryFee parsing as an Apollo ResponseFieldMapper, whose map forwards the reader to
 * EntryFee.invoke and returns the built value as is.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object EntryFeeMapper : ResponseFieldMapper<DynamicContestChatCardQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.EntryFee =
        DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}
