/*
 * Wraps the Site type as an Apollo ResponseFieldMapper, delegating the parsing to the type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SiteMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Site> {

  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Site {
    return MyMatchesCarouselQuery.Site.invoke(responseReader)
  }
}
