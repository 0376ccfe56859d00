/*
 * Function object that builds a ChannelInfo value from the given reader by delegating to
 * MiniProfileQuery.ChannelInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChannelInfoResponseReader : (ResponseReader) -> MiniProfileQuery.ChannelInfo {
  override
      fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(reader)
}
