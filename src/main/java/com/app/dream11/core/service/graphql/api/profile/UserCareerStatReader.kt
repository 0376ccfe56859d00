package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Also used by UserCareerStatFieldReader, so changes here affect list items too.
 */
internal object UserCareerStatReader : (onStateChanged) -> CareerStat {
  public override fun invoke(reader: onStateChanged): CareerStat = CareerStat.invoke(reader)
}
