/*
 * Builds a recent common matches object from a response reader by delegating to
 * ProfileQuery.RecentCommonMatches.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommonMatchesParser : Function1<ResponseReader,
        ProfileQuery.RecentCommonMatches> {
  override fun invoke(responseReader: ResponseReader): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches.invoke(responseReader)
}
