/*
 * Reads one CoverPic via CoverPic.invoke; UserCoverPicFieldReader hands this object to readObject
 * when reading list items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCoverPicReader : (ResponseReader) -> CoverPic {
  public override fun invoke(reader: ResponseReader): CoverPic = CoverPic.invoke(reader)
}
