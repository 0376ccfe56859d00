/*
 * Function object that reads a ProfileQuery ChannelInfo from a ResponseReader by forwarding to
 * ChannelInfo.invoke, with no state of its own.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ChannelInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChannelInfoReader : (ResponseReader) -> ChannelInfo {
  public override fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo.invoke(reader)
}
