package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Artwork1Mapper : ResponseFieldMapper<Artwork1> {
  /**
   * Builds Artwork1 from the reader; never returns null despite the nullable type.
   */
  override fun map(responseReader: ResponseReader): Artwork1? = Artwork1(responseReader)
}
