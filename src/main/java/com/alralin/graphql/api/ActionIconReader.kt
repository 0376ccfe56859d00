/*
 * Exposes PaymentSectionsQuery.Icon4 parsing as a function object that passes the reader to
 * Icon4's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon4> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon4 =
      PaymentSectionsQuery.Icon4.invoke(reader)
}
