/*
 * Exposes AccountQuery.BlockedWinnings's invoke as a plain function object that can be passed
 * where a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockedWinningsReader : Function1<ResponseReader, AccountQuery.BlockedWinnings> {
  override fun invoke(reader: ResponseReader): AccountQuery.BlockedWinnings = AccountQuery.BlockedWinnings.invoke(reader)
}
