package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * RoundInvitations.invoke as a function value, for reading nested objects.
 */
internal object EdgeRoundInvitationsReader : Function1<onStateChanged, MyMatchesCarouselQuery.RoundInvitations> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.RoundInvitations {
        return MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
    }
}
