/*
 * Maps a response reader to PaymentSectionsQuery.Data by delegating all parsing to Data.invoke, so
 * the mapper holds no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQueryResponseFieldMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
  override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
