package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches.Fragments
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * The import selects RecentMatches.Fragments, not Edge.Fragments; both share a simple name.
 */
public class RecentMatchesFragmentsFieldMapper : `ComponentActivity$2$2`<Fragments> {
  public override fun map(responseReader: onStateChanged): Fragments =
      Fragments.invoke(responseReader)
}
