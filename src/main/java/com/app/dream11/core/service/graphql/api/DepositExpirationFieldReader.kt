/*
 * Reads one list element by handing DepositExpirationReader to readObject and casting the result
 * to DepositExpiration.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationFieldReader :
    Function1<ResponseReader.ListItemReader, AccountQuery.DepositExpiration> {
  /**
   * The cast targets a non-null type, so a null element from readObject makes it throw.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.DepositExpiration = reader.readObject(DepositExpirationReader) as AccountQuery.DepositExpiration
}
