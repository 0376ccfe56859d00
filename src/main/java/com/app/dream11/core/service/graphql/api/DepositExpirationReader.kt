/*
 * Exposes AccountQuery.DepositExpiration's invoke as a function object;
 * DepositExpirationFieldReader passes it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationReader :
    Function1<ResponseReader, AccountQuery.DepositExpiration> {
  override fun invoke(reader: ResponseReader): AccountQuery.DepositExpiration = AccountQuery.DepositExpiration.invoke(reader)
}
