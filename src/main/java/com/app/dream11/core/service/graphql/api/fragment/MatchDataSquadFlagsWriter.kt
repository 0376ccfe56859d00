/*
 * Writes a nullable list of MatchData.Flag as response list items, each marshalled by its own
 * marshaller; a null list adds no items.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchDataSquadFlagsWriter : Function2<List<MatchData.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    `value`: List<MatchData.Flag>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    value?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
