/*
 * Exposes PaymentSectionsQuery.AsCardDetails parsing as a function object, handing the reader
 * unchanged to AsCardDetails's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsCardDetailsReader : Function1<ResponseReader, PaymentSectionsQuery.AsCardDetails> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails =
      PaymentSectionsQuery.AsCardDetails.invoke(reader)
}
