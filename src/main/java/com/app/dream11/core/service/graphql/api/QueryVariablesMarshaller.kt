/*
 * Writes the carousel query's variables into Apollo's input writer: slug is always written, while
 * startTime and showJoinCount are written only when their Input wrappers are defined.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class QueryVariablesMarshaller(private val query: MyMatchesCarouselQuery) : InputFieldMarshaller {

  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // An undefined input is left out entirely, whereas a defined null still reaches the writer as
    // null.
    if (query.startTime.defined) {
      writer.writeObject("startTime", query.startTime.value?.marshaller())
    }
    if (query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}
