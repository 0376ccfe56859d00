/*
 * Exposes PaymentSectionsQuery.Icon2 parsing as a function object that passes the reader to
 * Icon2's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health1IconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon2> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon2 =
      PaymentSectionsQuery.Icon2.invoke(reader)
}
