/*
 * Wraps EffectiveEntryFee.invoke as a stateless one-argument function for callers inside the
 * module, adding nothing beyond forwarding the reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EffectiveEntryFeeReader : Function1<ResponseReader, DynamicContestChatCardQuery.EffectiveEntryFee> {
    override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee =
        DynamicContestChatCardQuery.EffectiveEntryFee.invoke(reader)
}
