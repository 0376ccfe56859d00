package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Reads the AsUPIDetails variant by plain delegation, keeping no state.
 */
internal object OptionAsUPIDetailsReader : Function1<Reader, PaymentSectionsQuery.AsUPIDetails> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)
}
