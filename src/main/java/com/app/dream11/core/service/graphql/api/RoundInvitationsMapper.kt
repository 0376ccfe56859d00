/*
 * Wraps the round invitations type as an Apollo ResponseFieldMapper, delegating all field parsing
 * to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RoundInvitationsMapper : ResponseFieldMapper<MyMatchesCarouselQuery.RoundInvitations> {

  override fun map(responseReader:
      ResponseReader): MyMatchesCarouselQuery.RoundInvitations {
    return MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
  }
}
