package com.alralin.graphql.api

import o.`ComponentActivity$1`
import o.setContentView

class VariablesMarshaller(
  private val query: CardBinEligibilityQuery
) : `ComponentActivity$1` {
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
