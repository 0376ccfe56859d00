/*
 * Builds OffersQuery.MetaData from a reader as a plain function, the same way MetaDataMapper's map
 * does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Data1MetaDataReader : Function1<ResponseReader, OffersQuery.MetaData?> {
  /**
   * The declared return type narrows the nullable Function1 result, so this never yields null.
   */
  public override fun invoke(reader: ResponseReader): OffersQuery.MetaData =
      OffersQuery.MetaData(reader)
}
