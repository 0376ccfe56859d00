/*
 * Reads one Icon object from a response reader by delegating entirely to Icon.invoke, keeping no
 * state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon =
      PaymentSectionsQuery.Icon.invoke(reader)
}
