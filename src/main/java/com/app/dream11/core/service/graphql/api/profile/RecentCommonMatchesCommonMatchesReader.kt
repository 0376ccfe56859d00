package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CommonMatches
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function object, usable anywhere an (onStateChanged) -> CommonMatches lambda fits.
 */
internal object RecentCommonMatchesCommonMatchesReader : (onStateChanged) -> CommonMatches {
  public override fun invoke(reader: onStateChanged): CommonMatches = CommonMatches.invoke(reader)
}
