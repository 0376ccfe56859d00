/*
 * Builds an Edge1 from an object reader; CustomMatchesEdgeFromObject calls it for each element of
 * a list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeFromReader : Function1<ResponseReader, Edge1> {
  override fun invoke(reader: ResponseReader): Edge1 = Edge1(reader)
}
