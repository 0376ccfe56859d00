package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Singleton function object; every field comes from GRecentCommonMatch.invoke.
 */
internal object EdgeFragmentsGRecentCommonMatchReader : (onStateChanged) -> GRecentCommonMatch {
  public override fun invoke(reader: onStateChanged): GRecentCommonMatch =
      GRecentCommonMatch.invoke(reader)
}
