package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

// Reads one list item as a nested CareerStat object.
internal object UserCareerStatFieldReader : (onStateChanged.ListItemReader) -> CareerStat {
  /**
   * Reuses UserCareerStatReader, so each item is built by CareerStat.invoke.
   */
  public override fun invoke(reader: onStateChanged.ListItemReader): CareerStat = reader.readObject(UserCareerStatReader)
}
