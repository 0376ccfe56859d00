/*
 * Exposes PaymentSectionsQuery.Health1 parsing as a function object, handing the reader unchanged
 * to Health1's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health1> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health1 =
      PaymentSectionsQuery.Health1.invoke(reader)
}
