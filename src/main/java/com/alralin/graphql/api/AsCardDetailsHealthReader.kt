/*
 * Exposes PaymentSectionsQuery.Health parsing as a function object, handing the reader unchanged
 * to Health's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health =
      PaymentSectionsQuery.Health.invoke(reader)
}
