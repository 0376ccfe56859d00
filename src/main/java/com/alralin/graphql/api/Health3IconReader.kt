/*
 * Exposes PaymentSectionsQuery.Icon5 parsing as a function object that passes the reader to
 * Icon5's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health3IconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon5> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon5 =
      PaymentSectionsQuery.Icon5.invoke(reader)
}
