package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state; the Site constructor taking the reader does all the building.
 */
class SiteMapper:ResponseFieldMapper<Site>{
  /**
   * Map the response [ResponseReader] to an instance of [Site][PromotionalMatchesQuery.Site]
   *
   * @param responseReader to read the values from
   * @return an instance of [Site][PromotionalMatchesQuery.Site]
   */
  override fun map(responseReader:ResponseReader):Site{
    return Site(responseReader)
  }
}
