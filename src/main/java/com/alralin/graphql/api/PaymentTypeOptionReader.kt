package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeOptionReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
  /**
   * Expects the reader for the Option object itself, not a list item.
   */
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Option =
      PaymentSectionsQuery.Option.invoke(reader)
}
