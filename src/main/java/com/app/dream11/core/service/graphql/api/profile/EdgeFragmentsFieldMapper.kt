package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Edge.Fragments
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * The import selects Edge.Fragments; RecentMatches has its own Fragments type.
 */
public class EdgeFragmentsFieldMapper : `ComponentActivity$2$2`<Fragments> {
  public override fun map(responseReader: onStateChanged): Fragments =
      Fragments.invoke(responseReader)
}
