/*
 * Exposes EffectiveEntryFee parsing as an Apollo ResponseFieldMapper: map passes the reader
 * straight to EffectiveEntryFee.invoke and returns its result unchanged, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object EffectiveEntryFeeMapper : ResponseFieldMapper<DynamicContestChatCardQuery.EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee =
        DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
