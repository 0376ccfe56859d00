/*
 * Reads an AccountQuery.Amount by delegating to its invoke function, packaged as a function object
 * for object-field reads.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationAmountReader : Function1<ResponseReader, AccountQuery.Amount> {
  override fun invoke(reader: ResponseReader): AccountQuery.Amount = AccountQuery.Amount.invoke(reader)
}
