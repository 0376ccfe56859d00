/*
 * Exposes PaymentSectionsQuery.AsWalletDetails parsing as a function object, handing the reader
 * unchanged to AsWalletDetails's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsWalletDetailsReader : Function1<ResponseReader, PaymentSectionsQuery.AsWalletDetails> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsWalletDetails =
      PaymentSectionsQuery.AsWalletDetails.invoke(reader)
}
