/*
 * Serializes the query's variables as named string inputs, reading each value from the wrapped
 * query.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val query: CardBinEligibilityQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("cardBin", query.cardBin)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
    // paymentFlow is sent only when marked defined, so an unset value is omitted; a defined null
    // passes null.
    if (query.paymentFlow.defined) {
      writer.writeString("paymentFlow", query.paymentFlow.value?.rawValue)
    }
  }
}
