package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query's variables as named inputs: site and matchId on every call, isVideoEnabled
 * only conditionally.
 */
class VariablesMarshaller(
  private val variables: WatchAlneRenLiveQuery,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", variables.site)
    writer.writeInt("matchId", variables.matchId)
    // The optional input is only sent when it was set.
    if (variables.isVideoEnabled.defined) {
      writer.writeBoolean("isVideoEnabled", variables.isVideoEnabled.value)
    }
  }
}
