/*
 * Adapts MiniProfileQuery.ChannelInfo.invoke to the ResponseFieldMapper interface, so channel info
 * can be read wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoResponseMapper : ResponseFieldMapper<MiniProfileQuery.ChannelInfo?> {
  override
      fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo? =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
