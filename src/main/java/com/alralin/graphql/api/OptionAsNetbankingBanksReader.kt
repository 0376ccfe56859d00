/*
 * Exposes PaymentSectionsQuery.AsNetbankingBanks parsing as a function object, handing the reader
 * unchanged to AsNetbankingBanks's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsNetbankingBanksReader : Function1<ResponseReader, PaymentSectionsQuery.AsNetbankingBanks> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks =
      PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)
}
