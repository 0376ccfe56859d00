package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

// Writes the marshaller of every squad in the list as a list item.
internal object MatchDataSquadsWriter : (List<MatchData.Squad>?, `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<MatchData.Squad>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes no items, and so does an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.`$values`(item.marshaller())
      }
    }
  }
}
