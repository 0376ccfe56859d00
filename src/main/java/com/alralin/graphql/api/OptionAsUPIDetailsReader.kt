/*
 * Exposes PaymentSectionsQuery.AsUPIDetails parsing as a function object, handing the reader
 * unchanged to AsUPIDetails's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsUPIDetailsReader : Function1<ResponseReader, PaymentSectionsQuery.AsUPIDetails> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)
}
