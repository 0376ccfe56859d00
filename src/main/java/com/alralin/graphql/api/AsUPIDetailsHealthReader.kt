/*
 * Exposes PaymentSectionsQuery.Health2 parsing as a function object, handing the reader unchanged
 * to Health2's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUPIDetailsHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health2> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health2 =
      PaymentSectionsQuery.Health2.invoke(reader)
}
