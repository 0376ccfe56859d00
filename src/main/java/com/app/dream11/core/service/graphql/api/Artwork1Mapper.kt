/*
 * Adapts Apollo response parsing to OffersQuery.Artwork1: map hands the reader to the Artwork1
 * constructor and returns a new object on each call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Artwork1Mapper : ResponseFieldMapper<OffersQuery.Artwork1> {
  public override fun map(responseReader: ResponseReader): OffersQuery.Artwork1 =
      OffersQuery.Artwork1(responseReader)
}
