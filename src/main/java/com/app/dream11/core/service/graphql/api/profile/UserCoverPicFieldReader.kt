package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

// Reads one list item as a nested CoverPic object.
internal object UserCoverPicFieldReader : (onStateChanged.ListItemReader) -> CoverPic {
  /**
   * Reuses UserCoverPicReader, so each item is built by CoverPic.invoke.
   */
  public override fun invoke(reader: onStateChanged.ListItemReader): CoverPic = reader.readObject(UserCoverPicReader)
}
