package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

object RoundInvitationsMapper : `ComponentActivity$2$2`<MyMatchesCarouselQuery.RoundInvitations> {

  override fun map(responseReader:
      onStateChanged): MyMatchesCarouselQuery.RoundInvitations {
    // Holds no state, so one shared instance serves every response.
    return MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
  }
}
