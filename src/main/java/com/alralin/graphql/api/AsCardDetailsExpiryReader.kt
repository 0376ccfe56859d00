/*
 * Exposes PaymentSectionsQuery.Expiry parsing as a function object, handing the reader unchanged
 * to Expiry's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsExpiryReader : Function1<ResponseReader, PaymentSectionsQuery.Expiry> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Expiry =
      PaymentSectionsQuery.Expiry.invoke(reader)
}
