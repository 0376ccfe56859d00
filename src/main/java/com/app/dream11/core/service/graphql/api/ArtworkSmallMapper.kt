/*
 * Turns a response reader into an OffersQuery.ArtworkSmall by leaving all field reading to the
 * ArtworkSmall constructor that takes the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ArtworkSmallMapper : ResponseFieldMapper<OffersQuery.ArtworkSmall> {
  public override fun map(responseReader: ResponseReader): OffersQuery.ArtworkSmall =
      OffersQuery.ArtworkSmall(responseReader)
}
