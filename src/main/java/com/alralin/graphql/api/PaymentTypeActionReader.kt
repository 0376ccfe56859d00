package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeActionReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
  /**
   * Expects the reader for the Action object itself, not a list item.
   */
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Action =
      PaymentSectionsQuery.Action.invoke(reader)
}
