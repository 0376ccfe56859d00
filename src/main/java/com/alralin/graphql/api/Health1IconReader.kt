package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * The icon inside Health1 parses as Icon2, not as Icon1.
 */
internal object Health1IconReader : Function1<Reader, PaymentSectionsQuery.Icon2> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Icon2 =
      PaymentSectionsQuery.Icon2.invoke(reader)
}
