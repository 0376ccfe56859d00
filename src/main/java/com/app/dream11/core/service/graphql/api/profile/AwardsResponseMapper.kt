/*
 * Maps a response reader to an Awards value by delegating to MiniProfileQuery.Awards.invoke, for
 * callers that expect a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardsResponseMapper : ResponseFieldMapper<MiniProfileQuery.Awards?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Awards? =
      MiniProfileQuery.Awards.invoke(responseReader)
}
