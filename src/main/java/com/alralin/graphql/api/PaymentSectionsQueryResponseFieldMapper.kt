package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class PaymentSectionsQueryResponseFieldMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
  /**
   * Builds the whole query Data from the root response reader.
   */
  override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
