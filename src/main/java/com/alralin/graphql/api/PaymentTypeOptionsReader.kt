package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeOptionsReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Option> {
  /**
   * Each list element is unwrapped as an object before Option parsing.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option =
      reader.readObject { reader ->
      PaymentTypeOptionReader.invoke(reader) }
}
