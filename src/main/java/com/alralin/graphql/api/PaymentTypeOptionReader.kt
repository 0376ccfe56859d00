/*
 * Reads one Option object from a response reader by delegating entirely to Option.invoke, keeping
 * no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Option =
      PaymentSectionsQuery.Option.invoke(reader)
}
