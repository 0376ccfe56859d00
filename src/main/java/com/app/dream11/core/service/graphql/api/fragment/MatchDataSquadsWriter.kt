package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes the marshaller of every squad in the list as a list item.
internal object MatchDataSquadsWriter : (List<MatchData.Squad>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<MatchData.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and so does an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
