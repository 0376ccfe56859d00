/*
 * Lets Apollo's field mapper interface read one team card background, by passing the response
 * reader to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TeamCardBackgroundMapper : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
  override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(responseReader)
}
