package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Also used by UserCoverPicFieldReader, so changes here affect list items too.
 */
internal object UserCoverPicReader : (onStateChanged) -> CoverPic {
  public override fun invoke(reader: onStateChanged): CoverPic = CoverPic.invoke(reader)
}
