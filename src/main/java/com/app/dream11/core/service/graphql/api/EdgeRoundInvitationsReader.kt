/*
 * Stateless singleton Function1 that turns a ResponseReader into RoundInvitations, leaving all
 * parsing to the companion invoke of that type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeRoundInvitationsReader : Function1<ResponseReader, MyMatchesCarouselQuery.RoundInvitations> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations {
        return MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
    }
}
