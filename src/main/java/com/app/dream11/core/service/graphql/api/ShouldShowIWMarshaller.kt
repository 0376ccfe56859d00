package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ShouldShowIWMarshaller(private val query: AccountQuery) : InputFieldMarshaller {
  /**
   * Reads shouldShowIW from the query each time marshal runs.
   */
  public override fun marshal(writer: InputFieldWriter) {
    // The variable is only written when it was explicitly set on the query
    if (query.shouldShowIW.defined) {
      // A defined value may still be null, and that null is passed on.
      writer.writeBoolean("shouldShowIW", query.shouldShowIW.value as Boolean?)
    }
  }
}
