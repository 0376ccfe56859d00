package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The field mappers, readers and writers of OffersQuery that stood as pieces beside other classes
 * of this package under the same names (ArtworkMapper, DataMapper); they keep those names here.
 */
internal object OffersQueryMappers {
  /**
   * Holds no state; every map call builds a new Artwork from the reader.
   */
  public class ArtworkMapper : ResponseFieldMapper<OffersQuery.Artwork> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Artwork =
        OffersQuery.Artwork(responseReader)
  }

  /**
   * Holds no state; every map call builds a new Data from the reader.
   */
  public class DataMapper : ResponseFieldMapper<OffersQuery.Data> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Data =
        OffersQuery.Data(responseReader)
  }
}
