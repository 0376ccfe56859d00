/*
 * Exposes PaymentSectionsQuery.Icon1 parsing as a function object that passes the reader to
 * Icon1's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HealthIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon1> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon1 =
      PaymentSectionsQuery.Icon1.invoke(reader)
}
