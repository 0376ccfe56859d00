/*
 * Exposes PaymentSectionsQuery.Artwork3 parsing as a function object, handing the reader unchanged
 * to Artwork3's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUPIDetailsArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork3> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork3 =
      PaymentSectionsQuery.Artwork3.invoke(reader)
}
