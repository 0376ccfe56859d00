/*
 * Exposes AccountQuery.WinningBalance's invoke as a plain function object that can be passed where
 * a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinningBalanceReader : Function1<ResponseReader, AccountQuery.WinningBalance> {
  override fun invoke(reader: ResponseReader): AccountQuery.WinningBalance = AccountQuery.WinningBalance.invoke(reader)
}
