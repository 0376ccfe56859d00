/*
 * Exposes MiniProfileQuery.User.invoke as a ResponseFieldMapper, so a user can be mapped from any
 * response reader passed to map.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserResponseMapper : ResponseFieldMapper<MiniProfileQuery.User?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.User? =
      MiniProfileQuery.User.invoke(responseReader)
}
