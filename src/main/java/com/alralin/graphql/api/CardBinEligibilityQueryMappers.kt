package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.api.ArtworkReader as ArtworkFieldReader

/**
 * The field mappers, readers and writers of CardBinEligibilityQuery that stood as pieces beside
 * other classes of this package under the same names (ArtworkReader); they keep those names here.
 */
internal object CardBinEligibilityQueryMappers {
  /**
   * Reads one artwork list element by delegating to ArtworkFieldReader.
   */
  object ArtworkReader : Function1<ResponseReader.ListItemReader, CardBinEligibilityQuery.Artwork> {
    override fun invoke(reader: ResponseReader.ListItemReader): CardBinEligibilityQuery.Artwork = reader.readObject(ArtworkFieldReader)
  }
}
