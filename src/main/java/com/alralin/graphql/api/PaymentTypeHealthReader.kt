package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
  /**
   * Expects the reader for the Health3 object itself, not a list item.
   */
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health3 =
      PaymentSectionsQuery.Health3.invoke(reader)
}
