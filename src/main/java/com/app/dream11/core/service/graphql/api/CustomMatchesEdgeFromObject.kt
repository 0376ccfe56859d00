/*
 * Reads one Edge1 list element: the list item reader opens the nested object, and
 * CustomMatchesEdgeFromReader builds the Edge1 from that object's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeFromObject : Function1<ResponseReader.ListItemReader, Edge1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Edge1 =
      reader.readObject(CustomMatchesEdgeFromReader)
}
