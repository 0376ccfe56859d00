package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Reads the AsNetbankingBanks variant and holds no state of its own.
 */
internal object OptionAsNetbankingBanksReader : Function1<Reader, PaymentSectionsQuery.AsNetbankingBanks> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.AsNetbankingBanks =
      PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)
}
