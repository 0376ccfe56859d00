/*
 * Builds a PageInfo1 by passing an object reader to its constructor, for use where Apollo reads a
 * nested object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesPageInfoReader : Function1<ResponseReader, PageInfo1> {
  override fun invoke(reader: ResponseReader): PageInfo1 = PageInfo1(reader)
}
