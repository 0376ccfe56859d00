/*
 * Writes a possibly null list of DepositExpiration items, each through its own marshaller, into an
 * Apollo ListItemWriter.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DepositExpirationListMarshaller :
    Function2<List<AccountQuery.DepositExpiration?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<AccountQuery.DepositExpiration?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null element passes null to writeObject.
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
