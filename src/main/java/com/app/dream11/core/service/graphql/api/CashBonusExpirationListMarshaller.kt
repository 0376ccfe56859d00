/*
 * Writes a possibly null list of CashBonusExpiration items, each through its own marshaller, into
 * an Apollo ListItemWriter.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CashBonusExpirationListMarshaller :
    Function2<List<AccountQuery.CashBonusExpiration?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<AccountQuery.CashBonusExpiration?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null element passes null to writeObject.
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
