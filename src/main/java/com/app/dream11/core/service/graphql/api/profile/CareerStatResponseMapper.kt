/*
 * Adapts MiniProfileQuery.CareerStat.invoke to the ResponseFieldMapper interface, so a career stat
 * can be read wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CareerStatResponseMapper : ResponseFieldMapper<MiniProfileQuery.CareerStat?> {
  override
      fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat? =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}
