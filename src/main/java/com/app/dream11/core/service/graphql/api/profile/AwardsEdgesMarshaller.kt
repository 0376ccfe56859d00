/*
 * Writes each edge as an object, in list order, using that edge's own marshaller; a null or empty
 * list writes no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardsEdgesMarshaller : (List<MiniProfileQuery.Edge>?, ResponseWriter.ListItemWriter)
    -> Unit {
  override fun invoke(edges: List<MiniProfileQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    edges?.forEach { `value` ->
      listItemWriter.writeObject(`value`.marshaller())
    }
  }
}
