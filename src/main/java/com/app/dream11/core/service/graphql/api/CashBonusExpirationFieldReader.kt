/*
 * Reads one list element by handing CashBonusExpirationReader to readObject and casting the result
 * to CashBonusExpiration.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationFieldReader :
    Function1<ResponseReader.ListItemReader, AccountQuery.CashBonusExpiration> {
  /**
   * The cast targets a non-null type, so a null element from readObject makes it throw.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.CashBonusExpiration = reader.readObject(CashBonusExpirationReader) as AccountQuery.CashBonusExpiration
}
