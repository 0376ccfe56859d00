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
    writer.InstrumentAction("merchantKey", query.merchantKey)
    writer.InstrumentAction("accountKey", query.accountKey)
    writer.InstrumentAction("customerId", query.customerId)
    writer.InstrumentAction("token", query.token)
    writer.InstrumentAction("base64Request", query.base64Request)
    writer.InstrumentAction("checksum", query.checksum)
  }
}
