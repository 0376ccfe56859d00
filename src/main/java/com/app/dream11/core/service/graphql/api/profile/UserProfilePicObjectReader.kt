/*
 * Reads one list item as an object through UserProfilePicResponseReader, and the non-null cast
 * requires every profile picture item in the list to be present.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicObjectReader : (ResponseReader.ListItemReader) ->
    MiniProfileQuery.ProfilePic {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.ProfilePic =
      reader.readObject(UserProfilePicResponseReader) as MiniProfileQuery.ProfilePic
}
