/*
 * Exposes AccountQuery.DepositedBalance's invoke as a plain function object that can be passed
 * where a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositedBalanceReader : Function1<ResponseReader, AccountQuery.DepositedBalance> {
  override fun invoke(reader: ResponseReader): AccountQuery.DepositedBalance = AccountQuery.DepositedBalance.invoke(reader)
}
