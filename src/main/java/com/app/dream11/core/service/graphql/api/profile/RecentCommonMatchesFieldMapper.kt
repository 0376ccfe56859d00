/*
 * Adapts ProfileQuery.RecentCommonMatches to ResponseFieldMapper; map has no logic of its own and
 * returns exactly what RecentCommonMatches.invoke produces from the reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentCommonMatches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentCommonMatchesFieldMapper : ResponseFieldMapper<RecentCommonMatches> {
  public override fun map(responseReader: ResponseReader): RecentCommonMatches =
      RecentCommonMatches.invoke(responseReader)
}
