/*
 * Adapts MiniProfileQuery.ProfilePic.invoke to the ResponseFieldMapper interface, so a profile
 * picture can be read wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePicResponseMapper : ResponseFieldMapper<MiniProfileQuery.ProfilePic?> {
  override
      fun map(responseReader: ResponseReader): MiniProfileQuery.ProfilePic? =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
