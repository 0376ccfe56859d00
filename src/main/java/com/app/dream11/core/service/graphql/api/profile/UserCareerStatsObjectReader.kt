/*
 * Reads one list item as an object through UserCareerStatsResponseReader, and the non-null cast
 * requires every career stat item in the list to be present.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatsObjectReader : (ResponseReader.ListItemReader) ->
    MiniProfileQuery.CareerStat {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.CareerStat =
      reader.readObject(UserCareerStatsResponseReader) as MiniProfileQuery.CareerStat
}
