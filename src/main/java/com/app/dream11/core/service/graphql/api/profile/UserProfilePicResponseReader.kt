/*
 * Delegates building a profile picture to MiniProfileQuery.ProfilePic.invoke;
 * UserProfilePicObjectReader calls it once for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicResponseReader : (ResponseReader) -> MiniProfileQuery.ProfilePic {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(reader)
}
