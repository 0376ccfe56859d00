package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The field mappers, readers and writers of MatchData that stood as pieces beside other classes of
 * this package under the same names (MatchDataSquadFlagsWriter); they keep those names here.
 */
internal object MatchDataMappers {
  // Writes the marshaller of every flag in the list as a list item.
  internal object MatchDataSquadFlagsWriter : (List<MatchData.FlagWithName>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<MatchData.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no items, and so does an empty one.
      if (list != null) {
        for (item in list) {
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
  }
}
