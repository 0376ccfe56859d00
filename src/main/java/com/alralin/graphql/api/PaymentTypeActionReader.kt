/*
 * Reads one Action object from a response reader by delegating entirely to Action.invoke, keeping
 * no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Action =
      PaymentSectionsQuery.Action.invoke(reader)
}
