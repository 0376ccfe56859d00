package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The field mappers, readers and writers of PaymentSectionsQuery that stood as pieces beside other
 * classes of this package under the same names (PaymentSectionPaymentTypesReader,
 * TypeArtworkReader); they keep those names here.
 */
internal object PaymentSectionsQueryMappers {
  internal object PaymentSectionPaymentTypesReader : Function1<ResponseReader.ListItemReader,
      PaymentSectionsQuery.PaymentType> {
    /**
     * Reads one list element as a nested object and builds a PaymentType from it.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentType =
        reader.readObject { reader -> PaymentSectionsQuery.PaymentType.invoke(reader) }
  }

  internal object TypeArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
    /**
     * Expects the reader for the Artwork object itself, not a list item.
     */
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork =
        PaymentSectionsQuery.Artwork.invoke(reader)
  }
}
