/*
 * Wraps EntryFee.invoke as a stateless reader-to-value function visible only inside the module,
 * doing nothing but forwarding the reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EntryFeeReader : Function1<ResponseReader, DynamicContestChatCardQuery.EntryFee> {
    override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EntryFee =
        DynamicContestChatCardQuery.EntryFee.invoke(reader)
}
