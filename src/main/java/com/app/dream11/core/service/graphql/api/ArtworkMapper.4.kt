package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ArtworkMapper : ResponseFieldMapper<Artwork> {
  /**
   * Builds Artwork from the reader; never returns null despite the nullable type.
   */
  override fun map(responseReader: ResponseReader): Artwork? = Artwork(responseReader)
}
