/*
 * Function-object reader that builds an OffersQuery.Site from a response reader and never returns
 * null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, OffersQuery.Site?> {
  public override fun invoke(reader: ResponseReader): OffersQuery.Site = OffersQuery.Site(reader)
}
