/*
 * Copies the five string variables of a PaymentSectionsQuery into an InputFieldWriter under fixed
 * keys, in the order merchantKey, accountKey, customerId, checksum, base64Request.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the variables of a [PaymentSectionsQuery] to an [InputFieldWriter].
 */
class PaymentSectionsQueryMarshaller(
  private val query: PaymentSectionsQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Each key is the name its value is written under; an IOException thrown by the writer
    // propagates out of marshal.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
  }
}
