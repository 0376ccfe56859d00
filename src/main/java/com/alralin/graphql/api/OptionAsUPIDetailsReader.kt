package com.alralin.graphql.api

import shared.Reader

/**
 * Reads the AsUPIDetails variant by plain delegation, keeping no state.
 */
internal object OptionAsUPIDetailsReader : Function1<Reader, PaymentSectionsQuery.AsUPIDetails> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)
}
