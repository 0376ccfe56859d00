package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Serialises the query variables: channelUrl, roundId, limit and page are always written, while
 * each flag is omitted entirely, not sent as false, when undefined.
 */
class VariablesMarshaller(
  private val query: ContestListForGroupQuery,
) : ResponseFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: ResponseWriter) {
    // Only channelUrl is written as a string; roundId, limit and page go through writeObject.
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeObject("roundId", query.roundId)
    writer.writeObject("limit", query.limit)
    writer.writeObject("page", query.page)
    // Optional variables are only written when they were set
    if (query.isJoined.defined) {
      writer.writeBoolean("isJoined", query.isJoined.value)
    }
    if (query.isLoggedIn.defined) {
      writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
    }
    if (query.isNetworkInContestNeeded.defined) {
      writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
    }
    if (query.isInvitationInfoNeeded.defined) {
      writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
    }
  }
}
