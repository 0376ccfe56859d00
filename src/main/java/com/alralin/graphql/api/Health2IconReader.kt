/*
 * Exposes PaymentSectionsQuery.Icon3 parsing as a function object that passes the reader to
 * Icon3's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health2IconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon3> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon3 =
      PaymentSectionsQuery.Icon3.invoke(reader)
}
