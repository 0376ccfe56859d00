package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the filter options field as an object.
public object FilterOptionsField : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FilterOption> {
  /**
   * Throws if the item reads as null or as anything but FilterOption.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FilterOption =
      reader.readObject(FilterOptionReader) as ShmeUpcomingMatchesQuery.FilterOption
}
