/*
 * Reads one Health3 object from a response reader by delegating entirely to Health3.invoke,
 * keeping no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health3 =
      PaymentSectionsQuery.Health3.invoke(reader)
}
