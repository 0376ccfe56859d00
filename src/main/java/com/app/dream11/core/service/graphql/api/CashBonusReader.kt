/*
 * Exposes AccountQuery.CashBonus's invoke as a plain function object usable where a reader lambda
 * is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusReader : Function1<ResponseReader, AccountQuery.CashBonus> {
  override fun invoke(reader: ResponseReader): AccountQuery.CashBonus = AccountQuery.CashBonus.invoke(reader)
}
