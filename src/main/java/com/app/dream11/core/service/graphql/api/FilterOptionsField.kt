package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

// Reads one list item of the filter options field as an object.
public object FilterOptionsField : Function1<onStateChanged.ListItemReader, ShmeUpcomingMatchesQuery.FilterOption> {
  /**
   * Throws if the item reads as null or as anything but FilterOption.
   */
  public override operator fun invoke(reader: onStateChanged.ListItemReader): ShmeUpcomingMatchesQuery.FilterOption =
      reader.readObject(FilterOptionReader) as ShmeUpcomingMatchesQuery.FilterOption
}
