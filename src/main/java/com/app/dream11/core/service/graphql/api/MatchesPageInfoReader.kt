/*
 * Reads one PageInfo object from a response reader by delegating to PageInfo.invoke, so it can be
 * passed around as a function value.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesPageInfoReader : Function1<ResponseReader, PageInfo> {
  public override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
