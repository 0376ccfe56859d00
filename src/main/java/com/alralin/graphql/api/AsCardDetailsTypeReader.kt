/*
 * Exposes PaymentSectionsQuery.Type parsing as a function object that passes the reader to Type's
 * invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsTypeReader : Function1<ResponseReader, PaymentSectionsQuery.Type> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type =
      PaymentSectionsQuery.Type.invoke(reader)
}
