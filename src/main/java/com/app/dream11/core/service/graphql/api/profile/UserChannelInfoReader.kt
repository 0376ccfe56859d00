package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ChannelInfo
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Singleton function object; ChannelInfo is built entirely by ChannelInfo.invoke.
 */
internal object UserChannelInfoReader : (onStateChanged) -> ChannelInfo {
  public override fun invoke(reader: onStateChanged): ChannelInfo = ChannelInfo.invoke(reader)
}
