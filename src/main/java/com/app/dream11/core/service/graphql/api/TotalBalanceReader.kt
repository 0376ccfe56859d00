/*
 * Exposes AccountQuery.TotalBalance's invoke as a plain function object usable where a reader
 * lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalBalanceReader : Function1<ResponseReader, AccountQuery.TotalBalance> {
  override fun invoke(reader: ResponseReader): AccountQuery.TotalBalance = AccountQuery.TotalBalance.invoke(reader)
}
