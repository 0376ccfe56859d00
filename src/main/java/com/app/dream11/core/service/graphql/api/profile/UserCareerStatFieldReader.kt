package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested CareerStat object.
internal object UserCareerStatFieldReader : (ResponseReader.ListItemReader) -> CareerStat {
  /**
   * Reuses UserCareerStatReader, so each item is built by CareerStat.invoke.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): CareerStat = reader.readObject(UserCareerStatReader)
}
