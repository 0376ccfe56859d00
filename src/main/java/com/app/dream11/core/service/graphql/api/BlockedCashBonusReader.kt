/*
 * Exposes AccountQuery.BlockedCashBonus's invoke as a plain function object that can be passed
 * where a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockedCashBonusReader : Function1<ResponseReader, AccountQuery.BlockedCashBonus> {
  override fun invoke(reader: ResponseReader): AccountQuery.BlockedCashBonus = AccountQuery.BlockedCashBonus.invoke(reader)
}
