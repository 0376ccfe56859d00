/*
 * Lets Apollo turn a response reader into an Artwork2 by handing the reader straight to the
 * Artwork2 constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Artwork2Mapper : ResponseFieldMapper<Artwork2> {
  override fun map(responseReader: ResponseReader): Artwork2 = Artwork2(responseReader)
}
