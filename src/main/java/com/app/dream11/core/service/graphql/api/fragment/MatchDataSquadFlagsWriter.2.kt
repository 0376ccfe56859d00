package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

// Writes the marshaller of every flag in the list as a list item.
internal object MatchDataSquadFlagsWriter : (List<MatchData.FlagWithName>?, `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<MatchData.FlagWithName>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes no items, and so does an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.`$values`(item.marshaller())
      }
    }
  }
}
