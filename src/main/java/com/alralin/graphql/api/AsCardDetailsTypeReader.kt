package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Reads the Type object by handing the reader straight to Type.invoke.
 */
internal object AsCardDetailsTypeReader : Function1<Reader, PaymentSectionsQuery.Type> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Type =
      PaymentSectionsQuery.Type.invoke(reader)
}
