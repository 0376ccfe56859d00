/*
 * Adapts MiniProfileQuery.OfficialTick.invoke to the ResponseFieldMapper interface, so an official
 * tick can be read wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfficialTickResponseMapper : ResponseFieldMapper<MiniProfileQuery.OfficialTick?> {
  override
      fun map(responseReader: ResponseReader): MiniProfileQuery.OfficialTick? =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}
