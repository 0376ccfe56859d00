/*
 * Maps a response reader to an OffersQuery.Site through the type's invoke factory, in
 * ResponseFieldMapper form.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SiteFieldMapper : ResponseFieldMapper<OffersQuery.Site> {
  override fun map(responseReader: ResponseReader): OffersQuery.Site =
      OffersQuery.Site.invoke(responseReader)
}
