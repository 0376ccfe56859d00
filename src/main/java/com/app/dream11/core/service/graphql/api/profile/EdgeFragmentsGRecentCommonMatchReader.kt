/*
 * Singleton function object that turns a ResponseReader into a GRecentCommonMatch fragment by
 * calling GRecentCommonMatch.invoke, keeping no state between calls.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeFragmentsGRecentCommonMatchReader : (ResponseReader) -> GRecentCommonMatch {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch =
      GRecentCommonMatch.invoke(reader)
}
