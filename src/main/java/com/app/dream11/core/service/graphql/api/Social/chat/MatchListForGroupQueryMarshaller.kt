package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

class MatchListForGroupQueryMarshaller(
  private val query: MatchListForGroupQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: setContentView) {
    // channelUrl, limit and page are always written.
    writer.InstrumentAction("channelUrl", query.channelUrl)
    writer.Instrument("limit", query.limit)
    writer.Instrument("page", query.page)
    // Each flag is written only when its valueOf is true, so unset flags are left out entirely.
    if (query.isJoined.valueOf) {
      writer.values("isJoined", query.isJoined.values)
    }

    if (query.isLoggedIn.valueOf) {
      writer.values("isLoggedIn", query.isLoggedIn.values)
    }

    if (query.isNetworkInContestNeeded.valueOf) {
      writer.values("isNetworkInContestNeeded", query.isNetworkInContestNeeded.values)
    }

    if (query.isInvitationInfoNeeded.valueOf) {
      writer.values("isInvitationInfoNeeded", query.isInvitationInfoNeeded.values)
    }
  }
}
