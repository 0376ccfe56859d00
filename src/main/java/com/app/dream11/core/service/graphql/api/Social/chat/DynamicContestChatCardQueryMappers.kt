package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * The field mappers, readers and writers of DynamicContestChatCardQuery that stood as pieces
 * beside other classes of this package under the same names (ContestMapper, ContestReader,
 * DataMapper, VariablesMarshaller); they keep those names here.
 */
internal object DynamicContestChatCardQueryMappers {
  /**
   * Parsing is delegated to Contest.invoke, so the field rules live in one place.
   */
  object ContestMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Contest> {
      override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Contest =
          DynamicContestChatCardQuery.Contest.invoke(responseReader)
  }

  /**
   * Function form of ContestMapper; both call Contest.invoke, so results match.
   */
  internal object ContestReader : Function1<ResponseReader, DynamicContestChatCardQuery.Contest> {
      override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Contest =
          DynamicContestChatCardQuery.Contest.invoke(reader)
  }

  /**
   * Same behaviour as RootResponseFieldMapper; both delegate to Data.invoke.
   */
  object DataMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
      override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data =
          DynamicContestChatCardQuery.Data.invoke(responseReader)
  }

  /**
   * Key strings must match the query's declared variable names exactly.
   */
  class VariablesMarshaller(private val query: DynamicContestChatCardQuery) : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
          writer.writeString("site", query.site)
          writer.writeInt("matchId", query.matchId)
          writer.writeInt("tourId", query.tourId)
          // contestId is written as the ID custom type, not as a plain string.
          writer.writeCustom("contestId", CustomType.ID, query.contestId)
      }
  }
}
