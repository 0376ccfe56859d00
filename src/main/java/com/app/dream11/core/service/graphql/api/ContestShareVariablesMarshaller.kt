/*
 * Writes the four ContestShareQuery variables into an Apollo InputFieldWriter, reading each value
 * from the held query whenever marshal runs.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
public class ContestShareVariablesMarshaller(
  private val query: ContestShareQuery
) : InputFieldMarshaller {

  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId is written with the schema's ID custom type, so the writer formats it through that
    // type's adapter instead of as a plain string.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
