package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentCommonMatches
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless mapper; CommonMatches and CommonMatchesStats each have their own reader object.
 */
public class RecentCommonMatchesFieldMapper : `ComponentActivity$2$2`<RecentCommonMatches> {
  public override fun map(responseReader: onStateChanged): RecentCommonMatches =
      RecentCommonMatches.invoke(responseReader)
}
