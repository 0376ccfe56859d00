package com.alralin.graphql.api

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

/**
 * Writes the [GetSavedCardDetailQuery] variables to the given writer.
 */
class VariablesMarshaller(private val query: GetSavedCardDetailQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: setContentView) {
    // Keys are fixed strings, so renaming a query property leaves the variable name that is
    // written unchanged.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("token", query.token)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
