package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested CoverPic object.
internal object UserCoverPicFieldReader : (ResponseReader.ListItemReader) -> CoverPic {
  /**
   * Reuses UserCoverPicReader, so each item is built by CoverPic.invoke.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): CoverPic = reader.readObject(UserCoverPicReader)
}
