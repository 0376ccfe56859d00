/*
 * Maps a ResponseReader to the Fragments type nested in ProfileQuery.Edge, not the one in
 * RecentMatches, by delegating straight to its invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Edge.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EdgeFragmentsFieldMapper : ResponseFieldMapper<Fragments> {
  public override fun map(responseReader: ResponseReader): Fragments =
      Fragments.invoke(responseReader)
}
