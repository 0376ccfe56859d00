/*
 * Reads one element of an artwork list by handing the nested object to ArtworkReader, yielding an
 * OffersQuery.Artwork1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork1> {
  override fun invoke(objectReader: ResponseReader.ListItemReader): OffersQuery.Artwork1 =
      objectReader.readObject<OffersQuery.Artwork1>(ArtworkReader)
}
