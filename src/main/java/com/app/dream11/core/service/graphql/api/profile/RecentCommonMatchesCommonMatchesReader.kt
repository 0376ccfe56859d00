package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CommonMatches
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object, usable anywhere an (ResponseReader) -> CommonMatches lambda fits.
 */
internal object RecentCommonMatchesCommonMatchesReader : (ResponseReader) -> CommonMatches {
  public override fun invoke(reader: ResponseReader): CommonMatches = CommonMatches.invoke(reader)
}
