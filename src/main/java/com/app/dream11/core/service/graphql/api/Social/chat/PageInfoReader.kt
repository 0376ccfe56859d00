/*
 * A singleton function that parses a PageInfo from a ResponseReader by delegating each call to
 * PageInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : (ResponseReader) -> ContestListForGroupQuery.PageInfo {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo =
    ContestListForGroupQuery.PageInfo.invoke(reader)
}
