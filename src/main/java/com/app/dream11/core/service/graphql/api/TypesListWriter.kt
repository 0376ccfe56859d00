/*
 * Writes a list of FeedBannerType values as a GraphQL input list, sending each value's rawValue
 * string in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.apollographql.apollo.api.internal.InputFieldWriter

class TypesListWriter(
  private val typesList: List<FeedBannerType>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    // An empty list writes no items.
    typesList.forEach { typesListItem ->
      listItemWriter.writeString(typesListItem.rawValue)
    }
  }
}
