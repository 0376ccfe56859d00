package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

class VariablesMarshaller(
  private val query: CardBinEligibilityQuery
) : InputFieldMarshaller {
  override fun marshal(writer: setContentView): Unit {
    // Keys must match the variable names the query declares.
    writer.InstrumentAction("merchantKey", query.merchantKey)
    writer.InstrumentAction("accountKey", query.accountKey)
    writer.InstrumentAction("cardBin", query.cardBin)
    writer.InstrumentAction("checksum", query.checksum)
    writer.InstrumentAction("base64Request", query.base64Request)
    // When this is false the key is omitted; when written, its value is null if no flow is set.
    if (query.paymentFlow.valueOf) {
      writer.InstrumentAction("paymentFlow", query.paymentFlow.values?.rawValue)
    }
  }
}
