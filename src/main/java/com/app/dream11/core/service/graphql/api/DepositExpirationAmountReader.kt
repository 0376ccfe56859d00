/*
 * Reads an AccountQuery.Amount1 by delegating to its invoke function, packaged as a function
 * object for object-field reads.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationAmountReader : Function1<ResponseReader, AccountQuery.Amount1> {
  override fun invoke(reader: ResponseReader): AccountQuery.Amount1 = AccountQuery.Amount1.invoke(reader)
}
