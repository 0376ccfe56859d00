/*
 * Builds one OffersQuery.Artwork1 from a response reader by delegating to the type's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Function1<ResponseReader, OffersQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork1 =
      OffersQuery.Artwork1.invoke(reader)
}
