/*
 * Maps a reader to the Fragments type nested inside ProfileQuery.RecentMatches, which is distinct
 * from Edge's Fragments, by handing it to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentMatchesFragmentsFieldMapper : ResponseFieldMapper<Fragments> {
  public override fun map(responseReader: ResponseReader): Fragments =
      Fragments.invoke(responseReader)
}
