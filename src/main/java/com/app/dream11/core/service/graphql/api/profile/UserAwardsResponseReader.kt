/*
 * Function object that builds an Awards value from a reader by delegating to
 * MiniProfileQuery.Awards.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAwardsResponseReader : (ResponseReader) -> MiniProfileQuery.Awards {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(reader)
}
