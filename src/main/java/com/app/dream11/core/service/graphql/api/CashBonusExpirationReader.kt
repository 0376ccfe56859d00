/*
 * Exposes AccountQuery.CashBonusExpiration's invoke as a function object;
 * CashBonusExpirationFieldReader passes it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationReader :
    Function1<ResponseReader, AccountQuery.CashBonusExpiration> {
  override fun invoke(reader: ResponseReader): AccountQuery.CashBonusExpiration = AccountQuery.CashBonusExpiration.invoke(reader)
}
