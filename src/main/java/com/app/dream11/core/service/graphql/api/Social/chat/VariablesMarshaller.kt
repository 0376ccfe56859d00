/*
 * Writes the variables of a ContestListForGroupQuery into an InputFieldWriter, taking every value
 * from the query held since construction. Any IOException raised by the writer propagates out of
 * marshal uncaught.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val query: ContestListForGroupQuery,
) : InputFieldMarshaller {
  /**
   * Fields go to the writer in the order of the statements below, so a failure partway through
   * leaves the earlier fields already passed on.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Only channelUrl is written as a string; roundId, limit and page as ints.
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("roundId", query.roundId)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // Optional variables are only written when they were set
    if (query.isJoined.defined) {
      // Defined means the flag was set on the query, so a flag that was set to null is still
      // written, with a null value.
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
