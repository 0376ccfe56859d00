package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The field mappers, readers and writers of WatchAlneRenLiveQuery that stood as pieces beside
 * other classes of this package under the same names (MatchReader, VariablesMarshaller); they keep
 * those names here.
 */
internal object WatchAlneRenLiveQueryMappers {
  /**
   * Function object that parses one Match object by delegating to Match.invoke.
   */
  internal object MatchReader : (ResponseReader) -> Match {
    override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
  }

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
}
